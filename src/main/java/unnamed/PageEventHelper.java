/*
 * Logs an analytics event named after the activity's class, with show or hide.
 */
package unnamed;

import android.app.Activity;

/**
 * Logs that a screen was shown.
 */
public class PageEventHelper {

    public static final PageEventHelper instance = new PageEventHelper();

    public void onPageShown(Activity activity, boolean shown) {
        AdAnalytics.logEvent(activity.getClass().getSimpleName(), shown ? "show" : "hide");
    }
}
