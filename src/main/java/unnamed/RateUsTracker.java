/*
 * Records a RateUs click analytics event through one shared instance.
 */
package unnamed;

import android.content.Context;

/**
 * Notes that the user went to rate the app from the purchase panel.
 */
public final class RateUsTracker {

    /**
     * The private constructor makes this the only instance.
     */
    public static final RateUsTracker INSTANCE = new RateUsTracker();

    private RateUsTracker() {
    }

    public void onRateUs(Context context) {
        AdAnalytics.logEvent("RateUs", "click");
    }
}
