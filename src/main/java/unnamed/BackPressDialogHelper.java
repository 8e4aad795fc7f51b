package unnamed;

import android.app.Activity;

/**
 * Back handling of the home screen. The app has no back-press dialog of its own (no text, layout
 * or ad for one exists), so none is ever due and Back closes the screen.
 */
public final class BackPressDialogHelper {
    public static final BackPressDialogHelper INSTANCE = new BackPressDialogHelper();

    private BackPressDialogHelper() {
    }

    /** Reports whether it showed the dialog: never, as none is due. */
    public boolean showDialogIfNeeded(Activity activity, boolean exiting) {
        return false;
    }

    public void onBackPressed(Activity activity) {
        activity.finish();
    }
}
