/*
 * Declares the callbacks a NativeAdView listener receives: load failure with a message, close,
 * successful load and click, each passing that view.
 */
package unnamed;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public interface NativeAdViewListener {


    /**
     * 广告加载失败.
     */
    void onViewAdFailedToLoad(String msg, NativeAdView view);


    /**
     * 当广告被关闭时调用.
     */
    void onViewAdClosed(NativeAdView view);


    /**
     * 当广告成功加载时调用.
     */
    void onViewAdLoaded(NativeAdView view);


    /**
     * 广告被点击时调用.
     */
    void onViewAdClicked(NativeAdView view);
}
