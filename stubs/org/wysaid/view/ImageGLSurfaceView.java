// Stand-in for the image view of the GPU filter library org.wysaid (not served): no GL thread.
// It keeps the image and the last config string, calls surfaceCreated on resume, and the result
// bitmap is the image it holds.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class ImageGLSurfaceView extends GLSurfaceView {
    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
        DISPLAY_ASPECT_FILL,
        DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap image;
    private String config = "";
    private DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
    }

    /** The last config string given. */
    public String getCurrentConfig() {
        return config;
    }

    public int getImageWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getImageheight() {
        return image == null ? 0 : image.getHeight();
    }

    /** Hands the held image back on the main thread. */
    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        handler.post(() -> callback.get(image));
    }

    @Override
    public void onResume() {
        if (surfaceCreatedCallback != null) {
            handler.post(() -> surfaceCreatedCallback.surfaceCreated());
        }
    }

    @Override
    public void onPause() {
    }

    // No GL thread: the surface events have nothing to start.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
