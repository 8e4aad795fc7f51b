/*
 * Toggles a view between VISIBLE and GONE; GONE also drops the view from layout, unlike INVISIBLE.
 */
package unnamed;

import android.view.View;

/**
 * Shows a view, or hides it without keeping its space.
 */
public final class ViewVisibilityHelper {

    private ViewVisibilityHelper() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
