/*
 * A second, separate native ad slot. As its own singleton subclass it holds its own AdMob and
 * Facebook views and listeners, and its methods are plain aliases for the inherited load, state
 * and release calls.
 */
package unnamed;

import android.app.Activity;

/**
 * The home screen's native ad slot: a second NativeAdManager with its own views and listener, so
 * it does not take the icon ad's listener.
 */
public class NativeAdLibManager extends NativeAdManager {

    private static NativeAdLibManager instance;

    public static NativeAdLibManager getInstance() {
        if (instance == null) {
            instance = new NativeAdLibManager();
        }
        return instance;
    }

    public boolean isAdLoaded() {
        return isLoaded();
    }

    public void loadAd(Activity activity) {
        loadAds(activity);
    }

    public void destroy() {
        release();
    }
}
