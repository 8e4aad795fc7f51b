// Stand-in for the native part of the GPU filter library org.wysaid (not served): it renders
// nothing (a filtered image is the image it was given), so it never loads an image through the
// app's callback.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);

        String loadText(String name);
    }

    /**
     * Drops the callback; the library keeps it to load filter images by name.
     */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }

    /** Applies a config string to a bitmap; this stand-in hands the bitmap back unchanged. */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        return bitmap;
    }
}
