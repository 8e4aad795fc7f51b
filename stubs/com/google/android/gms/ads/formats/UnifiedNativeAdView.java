// Stand-in for the AdMob SDK (not served): every load fails with no fill; nothing ever rewards.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The container of a native ad's views (used in layouts). */
public class UnifiedNativeAdView extends FrameLayout {

    private View imageView;
    private View iconView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setHeadlineView(View view) {
    }

    /**
     * Does nothing; AdMob's view binds the ad to its asset views for clicks and impressions.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
