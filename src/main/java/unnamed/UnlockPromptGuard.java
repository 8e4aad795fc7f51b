/*
 * Remembers which Application last asked, so the home screen's start-up prompts run only on the
 * first call within one Application instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Lets the home screen consider its start-up prompts once per app run. The home screen is created
 * again when the user comes back to it (the share screen's home button), and those returns must
 * not count as app openings for PurchaseUnlocker.isPurchaseDue.
 */
public final class UnlockPromptGuard {
    public static final UnlockPromptGuard INSTANCE = new UnlockPromptGuard();

    /** The application of the run in which the prompts were last considered. */
    private Application checkedRun;

    private UnlockPromptGuard() {
    }

    /**
     * Compares by reference: the first call for an Application records it and returns false; every
     * later call with that same Application returns true.
     */
    public boolean isSuppressed(Activity activity) {
        Application run = activity.getApplication();
        if (run == checkedRun) {
            return true;
        }
        checkedRun = run;
        return false;
    }
}
