/*
 * Starts a fresh builder for one view; nothing runs until its start() is called.
 */
package unnamed;

import android.view.View;

/**
 * Entry point of the view animation builder.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static ViewAnimation animate(View view) {
        return new ViewAnimation(view);
    }
}
