/*
 * Sets window flags so that content is laid out behind the status bar.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Lays the activity's content out under the status bar; the caller then colours the bar.
 */
public final class TransparentBarHelper {

    private TransparentBarHelper() {
    }

    public static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs into the existing flags, so earlier system UI settings stay; LAYOUT_STABLE keeps the
        // insets steady as bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
