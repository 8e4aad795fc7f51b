/*
 * Saves a bitmap on a new background thread and reports the outcome through SaveCallback. The file
 * goes in the Pictures folder from getExternalFilesDir, and the media scanner is asked to index it
 * only when scanToGallery is set.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap as a JPEG file in the app's Pictures folder, off the UI thread.
 */
public final class ImageSaver {
    /** Called on the saving thread with the file's absolute path (null when saving failed). */
    public interface SaveCallback {
        void onSaved(boolean success, String path);
    }

    /**
     * Holds only a static method, so it is never instantiated.
     */
    private ImageSaver() {
    }

    /**
     * scanToGallery asks the media scanner to index the file; name is the file name without
     * extension, or null for a time-stamped one.
     */
    public static void save(final Activity activity, final Bitmap bitmap, final boolean scanToGallery, final String name, final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                boolean success = false;
                try {
                    File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // getExternalFilesDir returns null when external storage is unavailable; the
                    // resulting exception is caught below and reported as a failure.
                    dir.mkdirs();
                    // A given name overwrites an existing file of that name, since
                    // FileOutputStream truncates it.
                    File file = new File(dir, (name != null ? name : "IMG_" + System.currentTimeMillis()) + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Quality 95 of 100; compress returns false if the bitmap could not be
                        // written.
                        success = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                    if (success) {
                        path = file.getAbsolutePath();
                        if (scanToGallery) {
                            MediaScannerConnection.scanFile(activity, new String[]{path}, new String[]{"image/jpeg"}, null);
                        }
                    }
                } catch (Throwable t) {
                    // Any error leaves success false and path null, so the callback below still
                    // runs exactly once.
                    t.printStackTrace();
                }
                // The callback runs on this worker thread in every case, so any UI work in it must
                // be posted to the main thread.
                callback.onSaved(success, path);
            }
        }).start();
    }
}
