// Stand-in for the AdMob SDK (not served): every load fails with no fill; nothing ever rewards.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

/** A loaded native ad; none is ever made, since nothing loads. */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract void destroy();

    public abstract List<Image> getImages();

    public abstract Image getIcon();

    public abstract String getHeadline();
}
