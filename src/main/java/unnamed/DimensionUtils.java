package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion, plus the installed-app check used by the share screen.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** dp to whole pixels, rounded to the nearest one: 80dp at density 3 gives 240. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The display metrics of the context's resources (callers read widthPixels). */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
