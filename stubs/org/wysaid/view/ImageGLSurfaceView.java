// Stand-in for the image view of the GPU filter library org.wysaid (not served): no GL thread.
// It keeps the image and the last config string, calls surfaceCreated on resume, and the result
// bitmap is the image it holds.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

public class ImageGLSurfaceView extends NoGLThreadSurfaceView {
    public enum DisplayMode {
        DISPLAY_ASPECT_FILL
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap image;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
    }

    /** Nothing is drawn, so there is nothing to fit. */
    public void setDisplayMode(DisplayMode mode) {
    }

    public int getImageWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getImageheight() {
        return image == null ? 0 : image.getHeight();
    }

    /** Hands the held image back on the main thread. */
    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        // The image comes back exactly as it was set, with no filter drawn on it, where the
        // library reads the filtered result back from GL.
        handler.post(() -> callback.get(image));
    }

    @Override
    public void onResume() {
        if (surfaceCreatedCallback != null) {
            handler.post(() -> surfaceCreatedCallback.surfaceCreated());
        }
    }
}
