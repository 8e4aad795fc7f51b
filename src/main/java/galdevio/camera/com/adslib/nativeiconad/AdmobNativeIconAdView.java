/*
 * Loads one AdMob unified native ad and shows it as a small icon with a headline inside a native
 * ad view. loadAd builds an AdLoader once and then sends a fresh request on every call. The
 * loader's callbacks store the returned ad, report load, click, close and failure through the base
 * class's notify methods, and log analytics events. renderAd copies the stored ad's image or icon
 * and its headline into the layout that initView inflated. destroyAd releases the stored ad, after
 * which isAdLoaded reports false.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.ErrorReporter;
import unnamed.AdIdProvider;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import unnamed.AdAnalytics;

import galdevio.camera.com.adslib.nativead.NativeAdView;

/*Admob Native ad*/
public class AdmobNativeIconAdView extends NativeBaseIconAdView {


    /**
     * Stays null until the first loadAd and is then reused, so the listeners attached at build
     * time handle every later request.
     */
    public AdLoader adLoader;
    /**
     * Holds the most recently delivered ad; it is replaced on each successful load and cleared
     * only by destroyAd.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * The UnifiedNativeAdView found in the inflated layout, so initView must run before renderAd
     * uses it.
     */
    public UnifiedNativeAdView adView;

    public static String TAG = "AdmobNativeAdView";

    public AdmobNativeIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public static void closeAd(final AdmobNativeIconAdView nativeIconAdView, final NativeAdView nativeAdView) {
        nativeIconAdView.notifyAdClosed(nativeAdView);
    }

    public static void clickAd(final AdmobNativeIconAdView admobNativeIconAdView, final NativeAdView nativeAdView) {
        admobNativeIconAdView.notifyAdClicked(nativeAdView);
    }


    @Override
    public void loadAd() {
        super.loadAd();
        try {
            AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.ICON_NATIVE_AD, AdAnalytics.LOAD_START);
            if(adLoader == null){
                // The ad unit id comes from AdIdProvider for the current context and is fixed once
                // the loader is built.
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), AdIdProvider.getAdmobIconNativeId(getContext()));

                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Destroy the previous ad before keeping the new one.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        Log.e(TAG,"admob icon nativead loaded");
                        AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.ICON_NATIVE_AD, AdAnalytics.LOAD_SUCCESS);
                        // Listeners are notified only after nativeAd has been reassigned, so a
                        // listener that checks isAdLoaded or renders the ad sees the new ad.
                        notifyAdLoaded(AdmobNativeIconAdView.this);
                        displayAd();
                    }

                });


                // Video assets start muted; these options travel with every request made through
                // this loader.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);

                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        clickAd(AdmobNativeIconAdView.this, AdmobNativeIconAdView.this);
                        Log.e(TAG,"admob icon nativead clicked :");
                        AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.ICON_NATIVE_AD, AdAnalytics.CLICKED);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        closeAd(AdmobNativeIconAdView.this, AdmobNativeIconAdView.this);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdAnalytics.logEvent(AdAnalytics.ADMOB_ERROR, AdAnalytics.ICON_NATIVE_AD, AdAnalytics.LOAD_FAILED);
                        // The SDK's integer error code reaches listeners as text, so code 3
                        // arrives as "3".
                        handleLoadError(AdmobNativeIconAdView.this, errorCode + "", AdmobNativeIconAdView.this);
                        Log.e(TAG,"admob icon nativead error :" + errorCode);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                };
                builder.withAdListener(adListener);
                adLoader = builder.build();
            }
            // Every call makes a new request even when the loader was reused, so calling loadAd
            // twice can deliver two ads in turn.
            AdRequest.Builder adRequest = new AdRequest.Builder();
            adLoader.loadAd(adRequest.build());
        }catch (Throwable t){
            // Any failure while building the loader or sending the request is only printed, and
            // listeners get no failure callback for it.
            t.printStackTrace();
        }
    }

    /**
     * Destroys and forgets the current ad; a second call does nothing because the field is already
     * null.
     */
    public void destroyAd(){
        try {
            if(nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    public void initView() {
        setContentLayout(R.layout.view_nativead_admob_icon);

        adView = findViewById(R.id.admobnativeadview);
    }

    /**
     * True exactly when an ad has been stored and not yet destroyed; it does not check whether the
     * ad has been rendered.
     */
    public boolean isAdLoaded() {
        try {
            if(nativeAd != null) {
                return true;
            }
        }catch (Throwable t){

        }
        return false;
    }


    public static void handleLoadError(final AdmobNativeIconAdView nativeAdView, final String errorMsg, final NativeAdView adView) {
        nativeAdView.notifyAdFailed(errorMsg, adView);
    }

    @Override
    public void renderAd(){
        // Without an ad there is nothing to bind, so even the superclass rendering is skipped.
        if(nativeAd == null){
            return;
        }

        super.renderAd();
        try {
            final ImageView iconImageView = findViewById(R.id.ad_icon);
            // The first image is preferred over the icon, and both use the same ImageView, placed
            // in either the image slot or the icon slot of the ad view. If the ad has neither, the
            // view is left as it was and only the headline is updated.
            if(nativeAd.getImages() != null && nativeAd.getImages().size() > 0){
                adView.setImageView(iconImageView);
                ((ImageView)adView.getImageView()).setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                adView.getImageView().setVisibility(VISIBLE);
            }else if(nativeAd.getIcon() != null) {
                adView.setIconView(iconImageView);
                ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(VISIBLE);
            }

            // The headline is saved as the icon title and passed with the ad view to any
            // IconTextListener.
            updateIconText(adView, nativeAd.getHeadline());
            // setNativeAd is called after the asset views are assigned, so the ad is bound to the
            // layout just prepared.
            adView.setNativeAd(nativeAd);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
