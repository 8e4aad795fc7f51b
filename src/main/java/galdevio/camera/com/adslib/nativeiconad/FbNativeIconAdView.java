/*
 * Loads one Facebook Audience Network native ad and shows it as an icon with a headline. loadAd
 * creates the NativeAd once, attaches a new listener and starts a load with all media cached. On a
 * matching load callback the ad is rendered first, then listeners are notified and the view is
 * displayed. renderAd releases any earlier view registration, adds the ad-choices view and
 * registers the icon and container as clickable. destroyAd releases the ad, so the next loadAd
 * starts over with a new one.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;
import unnamed.AdIdProvider;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import unnamed.DimensionUtils;
import unnamed.AdAnalytics;

import galdevio.camera.com.adslib.nativead.NativeAdView;

/*Facebook Native ad*/
public class FbNativeIconAdView extends NativeBaseIconAdView {

    /**
     * Created lazily by loadAd and reused until destroyAd sets it to null.
     */
    public NativeAd nativeAd;

    public static String TAG = "FbNativeAdView";

    public FbNativeIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public static void clickAd(final FbNativeIconAdView nativeAdView, final NativeAdView adView) {
        nativeAdView.notifyAdClicked(adView);
    }


    @Override
    public void loadAd() {
        super.loadAd();
        Log.e(TAG, "facebook icon nativead start");
        // Reusing the existing NativeAd means a repeated loadAd reloads the same object with a
        // fresh listener and config.
        if (nativeAd == null) {
            nativeAd = new NativeAd(getContext(), AdIdProvider.getFacebookIconNativeId(getContext()));
        }

        AdAnalytics.logEvent("FACEBOOK_IconNativeAd", "");
        // A new listener is built on every call and handed to the SDK through the load config
        // below.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check ignores callbacks for an ad that has since been destroyed or
                // replaced; after destroyAd the field is null, so a late callback does nothing.
                if (nativeAd != null && nativeAd == ad) {
                    Log.e(TAG, "facebook icon nativead loaded");
                    // Rendering comes before notifyAdLoaded, so listeners are told about an ad
                    // whose views are already bound.
                    renderAd();
                    notifyAdLoaded(FbNativeIconAdView.this);
                    displayAd();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                clickAd(FbNativeIconAdView.this, FbNativeIconAdView.this);
                Log.e(TAG, "facebook icon nativead clicked :");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdAnalytics.logEvent("FACEBOOK_IconNativeAd", AdAnalytics.LOAD_FAILED);
                handleLoadError(FbNativeIconAdView.this, adError.getErrorMessage(), FbNativeIconAdView.this);
                Log.e(TAG, "facebook icon nativead error :" + adError.getErrorMessage());
            }
        };
        // MediaCacheFlag.ALL asks the SDK to cache the ad's media as part of the load.
        NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(nativeAdListener).build();
        nativeAd.loadAd(loadAdConfig);
    }

    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public void initView() {
        setContentLayout(R.layout.view_nativead_icon);
    }

    /**
     * Needs both a stored ad and the SDK's own loaded flag, so an ad still in flight counts as not
     * loaded.
     */
    public boolean isAdLoaded() {
        return nativeAd != null && nativeAd.isAdLoaded();
    }


    public static void handleLoadError(final FbNativeIconAdView nativeAdView, final String errorMsg, final NativeAdView adView) {
        nativeAdView.notifyAdFailed(errorMsg, adView);
    }

    @Override
    public void renderAd() {
        try {
            super.renderAd();

            // Drops the previous registration before registering again, so rendering the same ad
            // again does not stack registrations.
            nativeAd.unregisterView();

            NativeAdLayout nativeAdLayout = findViewById(R.id.nativeadlayout);
            FrameLayout adChoiceContainer = findViewById(R.id.ad_unit_container);

            // Add the AdOptionsView
            AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeAd, nativeAdLayout);
            // The ad-choices view is fixed at 14dp wide with wrapped height and is pinned to the
            // container's top-right corner.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(getContext(), 14), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

            adChoiceContainer.addView(adOptionsView, layoutParams);

            // Create native UI using the ad metadata.
            MediaView mediaView = adContentView.findViewById(R.id.native_ad_icon);

            // Only the ad-choices container and the icon media view react to taps, not the whole
            // content view.
            List<View> clickableViews = new ArrayList<>();

            clickableViews.add(adChoiceContainer);
            clickableViews.add(mediaView);

            nativeAd.registerViewForInteraction(adContentView, mediaView, clickableViews);

            // No platform ad view applies here, so the IconTextListener receives null together
            // with the headline.
            updateIconText(null, nativeAd.getAdHeadline());

        } catch (Throwable t) {
            // Any rendering failure goes to ErrorReporter and is not passed on to ad listeners.
            ErrorReporter.report(t);
        }
    }
}
