// Stand-in for the camera device of the GPU filter library org.wysaid (not served): there is no
// device behind it, so stopping and focus modes have nothing to act on.
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();

    public static CameraInstance getInstance() {
        return instance;
    }

    /**
     * Empty; the library's instance releases the device camera.
     */
    public void stopCamera() {
    }

    public void setFocusMode(String mode) {
    }
}
