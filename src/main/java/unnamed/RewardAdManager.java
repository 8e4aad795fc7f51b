/*
 * Owns one rewarded-ad helper for the whole app and remembers the listener separately, so a
 * listener set before the helper exists is attached when loadAd creates it.
 */
package unnamed;

import android.content.Context;

/**
 * The app's one rewarded video ad (AdMob, through RewardedAdmobHelper) and its one listener. The
 * helper is made on the first load; destroy drops it and the listener, so a later load tells no
 * listener of a screen that is gone.
 */
public class RewardAdManager {

    private static RewardAdManager instance;

    public RewardAdHelper helper;
    public RewardAdHelper.Listener listener;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    /** Replaces the listener; events of the current ad go to the new one. */
    public void setListener(RewardAdHelper.Listener listener) {
        this.listener = listener;
        if (helper != null) {
            helper.setListener(listener);
        }
    }

    public boolean isAdLoaded() {
        return helper != null && helper.isAdLoaded();
    }

    /** Shows the ad if one is loaded; returns whether it did. */
    public boolean showAd() {
        return helper != null && helper.showAd();
    }

    public void loadAd(Context context) {
        if (helper == null) {
            // The application context keeps this long-lived singleton from holding on to an
            // activity.
            helper = new RewardedAdmobHelper(context.getApplicationContext());
            helper.setListener(listener);
        }
        // Every call asks the helper to load, including when one already exists.
        helper.loadAd();
    }

    public void destroy() {
        if (helper != null) {
            helper.releaseAd();
            // The next loadAd builds a new helper.
            helper = null;
        }
        // Cleared even when no helper existed.
        listener = null;
    }
}
