/*
 * Hook called with the home card container to fit it to the screen; its body leaves the layout
 * untouched.
 */
package unnamed;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fits the home screen's card container to the screen. Its constraints already size it to the
 * window, so nothing needs changing here.
 */
public final class ScreenAdaptHelper {

    private ScreenAdaptHelper() {
    }

    public static void adaptContainer(Activity activity, ConstraintLayout container) {
    }
}
