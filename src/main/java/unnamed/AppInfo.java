package unnamed;

import android.content.Context;

/**
 * The app's name and build channel.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The channel is the last part of the package id (".xiaomi" for this build). Never null.
     */
    public static String getChannel(Context context) {
        String packageName = context.getPackageName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
}
