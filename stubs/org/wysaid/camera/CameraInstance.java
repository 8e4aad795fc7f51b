// Stand-in for the camera device of the GPU filter library org.wysaid (not served): it keeps
// the focus mode it is given; there is no device behind it.
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();
    private String focusMode = "";

    public static synchronized CameraInstance getInstance() {
        return instance;
    }

    public void stopCamera() {
    }

    public void setFocusMode(String mode) {
        focusMode = mode;
    }
}
