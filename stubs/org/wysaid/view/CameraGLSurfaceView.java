// Stand-in for the camera preview view of the GPU filter library org.wysaid (not served): no
// GL thread and no device. It keeps the last config string, the picture size, the camera side and
// the flash mode it is given, calls createOver on resume once the surface exists (after the view's
// first layout has given it a size), and a picture is a plain grey bitmap of the picture size.
// The preview, recording, fit and orientation settings have nothing to act on.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends NoGLThreadSurfaceView {
    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    private OnCreateCallback onCreateCallback;
    private int pictureWidth = 1500, pictureHeight = 2000;
    private boolean backCamera = true;
    private boolean squarePicture;
    private String flashMode = "off";
    private boolean createPending;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPreviewSize(int width, int height) {
    }

    public void presetRecordingSize(int width, int height) {
    }

    public void presetCameraForward(boolean back) {
        backCamera = back;
    }

    public void setFitFullView(boolean fit) {
    }

    public void setIsSquarePicture(boolean square, int startY) {
        squarePicture = square;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    public void focusAtPoint(float x, float y, final Camera.AutoFocusCallback callback) {
        // Reports a successful focus at once and passes a null Camera, whereas Android's autofocus
        // hands the callback the Camera and can report failure.
        handler.post(() -> callback.onAutoFocus(true, null));
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void switchCamera() {
        backCamera = !backCamera;
    }

    public void setPreferPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public boolean setFlashLightMode(String mode) {
        // Takes any mode and always returns true, where the library returns false when the device
        // or camera cannot set that flash mode.
        flashMode = mode;
        return true;
    }

    public void setPictureOriention(int rotation, boolean followDevice) {
    }

    /** Delivers the picture on the main thread: picture size, or its width squared when square. */
    public void takePicture(final TakePictureCallback callback, final Camera.ShutterCallback shutter, String config,
                            float intensity, boolean mirrorFront) {
        handler.post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            // The config, intensity and mirrorFront arguments are ignored and no filter is
            // applied, unlike the library, which renders the photo through the given filter.
            Bitmap bitmap = Bitmap.createBitmap(pictureWidth, squarePicture ? pictureWidth : pictureHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            callback.takePictureOK(bitmap);
        });
    }

    public void stopPreview() {
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }

    /** createOver once the surface exists: now if the view has a size, else after its first layout. */
    @Override
    public void onResume() {
        createPending = getWidth() == 0;
        if (onCreateCallback != null && !createPending) {
            handler.post(() -> onCreateCallback.createOver());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (createPending && w > 0) {
            onResume();
        }
    }
}
