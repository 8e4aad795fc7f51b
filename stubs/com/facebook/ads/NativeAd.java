// Stand-in for Facebook Audience Network (not served): every load fails with no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** A native ad. It never loads: loadAd reports onError(no fill) on the main looper. */
public class NativeAd extends NativeAdBase implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Always reports "No fill" to the config's listener on the main looper; Audience Network
     * requests an ad and can call onAdLoaded.
     */
    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener != null) {
                config.listener.onError(this, new AdError("No fill"));
            }
        });
    }

    /**
     * Always false, since nothing ever loads; the real ad answers true after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }

    public void unregisterView() {
    }

    /**
     * Ignores its views; the real ad registers them for clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public String getAdHeadline() {
        return "";
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
