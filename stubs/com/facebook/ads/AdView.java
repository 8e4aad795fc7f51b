// Stand-in for Facebook Audience Network (not served): every load fails with no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view. loadAd reports onError(no fill) on the main looper. */
public class AdView extends FrameLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always posts onError with "No fill" to the main looper, and only when a listener is set;
     * Audience Network requests a banner.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(this, new AdError("No fill"));
            }
        });
    }

    public void destroy() {
    }
}
