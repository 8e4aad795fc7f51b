/*
 * Common base for one network's rewarded ad: subclasses load, show and release the ad and call the
 * notify methods, which forward each event to the single listener if one is set.
 */
package unnamed;

import android.content.Context;

/**
 * Base of a rewarded video ad of one network. Subclasses report their ad's events through the
 * notify methods, which pass them to the listener.
 */
public abstract class RewardAdHelper {

    /**
     * Each callback receives the helper that raised it.
     */
    public interface Listener {
        void onAdDismissed(RewardAdHelper helper);

        void onAdFailed(RewardAdHelper helper);

        void onAdLoaded(RewardAdHelper helper);

        void onRewarded(RewardAdHelper helper);
    }

    public Context context;
    public Listener listener;

    /**
     * Subclasses receive the context here; RewardAdManager passes the application context.
     */
    public RewardAdHelper(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void notifyLoaded() {
        // With no listener set, events are dropped, not queued.
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void notifyLoadFailed() {
        if (listener != null) {
            listener.onAdFailed(this);
        }
    }

    public void notifyClosed() {
        if (listener != null) {
            listener.onAdDismissed(this);
        }
    }

    public void notifyRewarded() {
        if (listener != null) {
            listener.onRewarded(this);
        }
    }

    public abstract boolean isAdLoaded();

    public abstract boolean showAd();

    public abstract void loadAd();

    public abstract void releaseAd();
}
