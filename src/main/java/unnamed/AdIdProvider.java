package unnamed;

import android.content.Context;

/**
 * Ad unit / placement ids of each ad network. The app's own ids are not part of the sources, so
 * every id is empty; the stand-in SDKs load nothing either way.
 */
public final class AdIdProvider {

    private AdIdProvider() {
    }

    public static String getFacebookBannerId(Context context) {
        return "";
    }

    public static String getAdmobBannerId(Context context) {
        return "";
    }

    public static String getAdmobRewardedId(Context context) {
        return "";
    }

    public static String getAdmobIconNativeId(Context context) {
        return "";
    }

    public static String getFacebookIconNativeId(Context context) {
        return "";
    }
}
