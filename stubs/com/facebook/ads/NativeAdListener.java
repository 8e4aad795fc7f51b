// Stand-in for Facebook Audience Network (not served): every load fails with no fill.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
