package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens ad targets: an address, or an app's store page (a package name).
 */
public final class AdClickHandler {

    private AdClickHandler() {
    }

    /** Opens the address in whatever app handles it (usually the browser). */
    public static void open(String url, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    /** Opens the store page of the app with this package name. */
    public static void handleClick(String packageName, Activity activity) {
        open("market://details?id=" + packageName, activity);
    }

    /** Opens this app's own store page, where the user can rate it. */
    public static void openStoreRating(Activity activity) {
        handleClick(activity.getPackageName(), activity);
    }
}
