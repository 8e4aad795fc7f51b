package unnamed;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Called just before a ConstraintSet is applied, so the change animates.
 */
public final class ConstraintUtils {

    private ConstraintUtils() {
    }

    public static void beginDelayedTransition(ConstraintLayout layout) {
        TransitionManager.beginDelayedTransition(layout);
    }
}
