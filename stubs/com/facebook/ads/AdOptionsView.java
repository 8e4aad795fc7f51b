// Stand-in for Facebook Audience Network (not served): every load fails with no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The "ad choices" badge of a native ad. */
public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
    }
}
