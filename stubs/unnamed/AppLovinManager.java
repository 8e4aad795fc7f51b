// Stand-in for the app's AppLovin banner wrapper (it names no SDK, and no AppLovin SDK is served):
// no ad ever loads: loadAd reports onAdFailed on the main looper, and there is never a view.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AppLovinManager {

    public static AppLovinAd createAd() {
        return new AppLovinAd();
    }

    public static void init(AppLovinAd ad, Activity activity, AdPlacement placement) {
    }

    /** The banner view of a loaded ad; null, as nothing loads (and for a null ad). */
    public static View getAdView(AppLovinAd ad, AdPlacement placement) {
        return null;
    }

    public static void loadAd(AppLovinAd ad, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.listener != null) {
                ad.listener.onAdFailed();
            }
        });
    }

    public static void destroy(AppLovinAd ad) {
    }
}
