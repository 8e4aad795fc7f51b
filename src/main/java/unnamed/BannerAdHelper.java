/*
 * Manages one shared banner slot that rotates among Facebook, AdMob, AppLovin and a locally
 * configured image ad. initAds must run first to build the ad views and attach their listeners.
 * showBanner then binds a container, puts up the local image if the config has one, and either
 * reuses a recent Facebook or AdMob banner or walks the configured source list from the start.
 * Each source is picked by a random roll against its rate, and a failure reported by the Facebook
 * or AdMob listener moves on to the next entry. Load times are stored in preferences per type, so
 * a banner older than four hours is requested again instead of reused.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * All state is held in public instance fields of one lazily created instance, so the views and the
 * current type carry over between screens until destroyAds clears them.
 */
public class BannerAdHelper {

    public static BannerAdHelper instance;

    public String logTag = "BannerHelpr";

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static BannerAdHelper getInstance() {
        if (instance == null) {
            instance = new BannerAdHelper();
        }
        return instance;
    }

    public ImageView localAdView;
    public AdView facebookAd;
    public com.google.android.gms.ads.AdView admobAd;
    public AppLovinAd appLovinAd;
    public ViewGroup bannerContainer;


    /**
     * Type of the banner most recently loaded; None means there is nothing to reuse, so the next
     * showBanner restarts the source walk.
     */
    public AdType currentAdType = AdType.None;


    /**
     * Position of the next item loadNextAd will try in the config's item list; resetAndLoad sets
     * it to 0, and otherwise it only moves forward.
     */
    public int adIndex = 0;
    /**
     * When true, showBanner skips the show-rate roll and the source list and requests an AdMob
     * banner directly, with a test device added to the request.
     */
    public boolean testMode = false;

    /**
     * Starting again at index 0 with the type cleared makes the walk try every configured source
     * from the top.
     */
    private void resetAndLoad() {
        adIndex = 0;
        currentAdType = AdType.None;
        loadNextAd();
    }

    // Walks the configured ad sources in order; each source is tried with its configured probability.
    private void loadNextAd() {
        try {
            // A missing config or item list ends the walk without changing what the container
            // shows.
            if (getAdConfig() == null || getAdConfig().getItems() == null) {
                return;
            }
            // Past the last item the walk stops with no new source requested, and the index stays
            // there until resetAndLoad.
            if (adIndex >= getAdConfig().getItems().size()) {
                return;
            }
            AdItem item = getAdConfig().getItems().get(adIndex);
            // The index moves forward before the load starts, so a failure callback that calls
            // loadNextAd lands on the following item rather than retrying this one.
            adIndex += 1;
            // rand is 0..99, so a rate of 30 passes on rolls 0..29, about 30 percent of the time;
            // a rate of 0 never passes and 100 or more always does. Example: with items facebook
            // at rate 0 and admob at rate 100, facebook is skipped by the recursive call and admob
            // loads.
            int rand = new Random().nextInt(100);
            if (item.getType().equalsIgnoreCase(AdType.Facebook.curString())) {
                if (rand < item.getRate()) {
                    loadFacebookBanner();
                } else {
                    loadNextAd();
                }
            } else if (item.getType().equalsIgnoreCase(AdType.Admob.curString())) {
                if (rand < item.getRate()) {
                    loadAdmobBanner();
                } else {
                    loadNextAd();
                }
            } else if (item.getType().equalsIgnoreCase(AdType.LocalAd.curString())) {
                if (rand < item.getRate()) {
                    loadLocalAd(item);
                } else {
                    loadNextAd();
                }
            } else if (item.getType().equalsIgnoreCase(AdType.AppLovin.curString())) {
                if (rand < item.getRate()) {
                    loadAppLovinBanner();
                } else {
                    loadNextAd();
                }
            } else {
                // A type string that matches none of the four known types is skipped by moving
                // straight to the next item.
                loadNextAd();
            }
        } catch (Throwable e) {
            // Any exception, including one thrown further down the recursion, ends this walk and
            // is reported instead of reaching the caller.
            ErrorReporter.report(e);
        }
    }

    /**
     * Reads the stored load time for the type, or 0 if none is stored, so a type that was never
     * loaded or was reset to 0 counts as expired. The limit is four hours: 1000 * 60 * 60 * 4 =
     * 14,400,000 ms.
     */
    public boolean isAdExpired(AdType adType) {
        long loadedRecord = PrefsHelper.getLong(BaseApplication.context, loadedTimeKeyPrefix + adType.curString(), 0);
        return (System.currentTimeMillis() - loadedRecord) > 1000L * 60L * 60L * 4L;

    }

    /**
     * Moves the view for the given type into bannerContainer, detaching it from any earlier parent
     * first, because a View can have only one parent and addView throws if it already has one.
     */
    private void attachAdView(AdType adType) {
        try {
            if (adType == AdType.Facebook) {
                if (facebookAd != null) {
                    if (facebookAd.getParent() != null) {
                        ((ViewGroup) facebookAd.getParent()).removeView(facebookAd);
                    }
                    if (bannerContainer != null) {
                        bannerContainer.addView(facebookAd);
                    }
                }
            }
            if (adType == AdType.Admob) {
                if (admobAd != null) {
                    if (admobAd.getParent() != null) {
                        ((ViewGroup) admobAd.getParent()).removeView(admobAd);
                    }
                    if (bannerContainer != null) {
                        bannerContainer.addView(admobAd);
                    }
                    // Resuming here undoes an earlier pause() once the view is back in a
                    // container.
                    admobAd.resume();
                }
            }
            // The AppLovin view is looked up on every call, but it is used only when the type is
            // AppLovin.
            View appLovinView = AppLovinManager.getAdView(appLovinAd, AdPlacement.AppLovinBannerAd);
            if (adType == AdType.AppLovin) {
                if (appLovinView != null) {
                    if (appLovinView.getParent() != null) {
                        ((ViewGroup) appLovinView.getParent()).removeView(appLovinView);
                    }
                    // The AppLovin view is given FrameLayout params, 50 dp tall and centered, so
                    // it is added only when the container is a FrameLayout.
                    if (bannerContainer != null && bannerContainer instanceof FrameLayout) {
                        int height = DimensionUtils.dpToPx(bannerContainer.getContext(), 50.0F);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                        params.gravity = Gravity.CENTER;
                        appLovinView.setLayoutParams(params);

                        bannerContainer.addView(appLovinView);
                    }
                }
            }

            if (adType == AdType.LocalAd && localAdView != null) {
                localAdView.setClickable(true);
                if (localAdView.getParent() != null) {
                    ((ViewGroup) localAdView.getParent()).removeView(localAdView);
                }
                if (bannerContainer != null) {
                    // The local image fills the whole container so that it covers the entire
                    // banner area.
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    bannerContainer.addView(localAdView, lp);
                }
            }
            // The local image is raised after every attach, so while a network banner is still
            // loading the image stays on top until updateVisibility hides it for another type.
            if (localAdView != null) {
                localAdView.bringToFront();
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    /**
     * Makes the container visible first, then lets updateVisibility decide which child is shown.
     */
    private void showContainer(AdType adType) {
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.VISIBLE);
        }
        updateVisibility(adType);
    }

    /**
     * Shows and raises the view for the given type and sets every other non-null ad view to GONE,
     * so only one banner is visible at a time.
     */
    private void updateVisibility(AdType adType) {
        try {
            if (adType == AdType.Facebook) {
                if (facebookAd != null) {
                    facebookAd.setVisibility(View.VISIBLE);
                    facebookAd.bringToFront();
                }
            } else {
                if (facebookAd != null) {
                    facebookAd.setVisibility(View.GONE);
                }
            }
            if (adType == AdType.Admob) {
                if (admobAd != null) {
                    admobAd.setVisibility(View.VISIBLE);
                    admobAd.bringToFront();
                    admobAd.resume();
                }
            } else {
                if (admobAd != null) {
                    admobAd.setVisibility(View.GONE);
                }
            }
            View appLovinView = AppLovinManager.getAdView(appLovinAd, AdPlacement.AppLovinBannerAd);
            if (adType == AdType.AppLovin) {
                if (appLovinView != null) {
                    appLovinView.setVisibility(View.VISIBLE);
                    appLovinView.bringToFront();
                }
            } else {
                if (appLovinView != null) {
                    appLovinView.setVisibility(View.GONE);
                }
            }

            if (adType == AdType.LocalAd) {
                if (localAdView != null) {
                    localAdView.setVisibility(View.VISIBLE);
                    localAdView.bringToFront();
                }
            } else {
                if (localAdView != null) {
                    localAdView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefix for the preference keys that hold load times; the type's string is appended, giving
     * one key per type.
     */
    public String loadedTimeKeyPrefix = "Banner_AD_LOADEDTIME";

    /**
     * Call this after initAds. The old container is emptied before the new one replaces it, which
     * detaches the shared ad views from the previous screen.
     */
    public void showBanner(Context ctx, ViewGroup viewGroup) {
        try {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
            bannerContainer = viewGroup;
            // When the lock check returns true, the container is hidden and nothing is loaded.
            if (PurchaseUnlocker.isAllLocked(ctx)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                // The local image goes up first as a placeholder, before the show-rate roll, and
                // only if the config has a local item.
                loadLocalAd(findLocalAd());
                if (testMode) {
                    loadAdmobBanner();
                } else {
                    // getShowRate is a percentage: with 60, rolls 0..59 continue and rolls 60..99
                    // return, leaving only the local image if there is one.
                    if (new Random().nextInt(100) >= getAdConfig().getShowRate()) {
                        return;
                    }
                    // Reuse a recently loaded banner instead of requesting a new one
                    if (currentAdType == AdType.Facebook && !isAdExpired(AdType.Facebook)) {
                        attachAdView(AdType.Facebook);
                        showContainer(AdType.Facebook);
                    } else if (currentAdType == AdType.Admob && !isAdExpired(AdType.Admob)) {
                        attachAdView(AdType.Admob);
                        showContainer(AdType.Admob);
                    } else {
                        // In every other case, including a current type of AppLovin or LocalAd,
                        // the source list is walked again from the first item.
                        resetAndLoad();
                    }
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Zeroing the stored times marks those types expired, and clearing currentAdType forces the
     * next showBanner to reload. The views are destroyed and set to null, so initAds has to run
     * again before any banner can load.
     */
    public void destroyAds() {
        Log.e(logTag, " banner destory ads");
        saveLoadTime(AdType.Facebook, 0);
        saveLoadTime(AdType.Admob, 0);
        saveLoadTime(AdType.UPLTV, 0);
        currentAdType = AdType.None;
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
        if (facebookAd != null) {
            facebookAd.destroy();
            facebookAd = null;
        }
        if (admobAd != null) {
            admobAd.destroy();
            admobAd = null;
        }
        if (appLovinAd != null) {
            AppLovinManager.destroy(appLovinAd);
            appLovinAd = null;
        }
        if (localAdView != null) {
            localAdView = null;
        }
    }

    /**
     * Each view is built only when its field is null, so repeated calls keep the existing views
     * and listeners. Each block has its own try, so a failure in one SDK does not stop the others
     * from being set up.
     */
    public void initAds(Activity context) {
        try {
            if (localAdView == null) {
                localAdView = new ImageView(context, null);
                localAdView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (facebookAd == null) {
                // The Facebook banner uses the fixed 50 dp height size.
                facebookAd = new AdView(context, AdIdProvider.getFacebookBannerId(context), AdSize.BANNER_HEIGHT_50);
                facebookAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(logTag, "facebook banner error  " + adError.getErrorMessage());
                        // A failed load moves on to the next configured source instead of
                        // restarting the walk.
                        advanceToNextAd();
                        AdAnalytics.logEvent(AdAnalytics.FACEBOOK, AdAnalytics.BANNER, AdAnalytics.FAILED);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e(logTag, "facebook banner loaded");
                        AdAnalytics.logEvent(AdAnalytics.FACEBOOK, AdAnalytics.BANNER, AdAnalytics.LOADED);
                        // On load the banner is shown, recorded as current and timestamped, which
                        // lets showBanner reuse it for the next four hours.
                        showAdType(AdType.Facebook);
                        setCurrentAdType(AdType.Facebook);
                        saveLoadTime(getCurrentAdType(), System.currentTimeMillis());

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.e(logTag, "facebook banner click");
                        // A click zeroes the load time, so the next showBanner requests a fresh
                        // banner instead of reusing the clicked one.
                        saveLoadTime(AdType.Facebook, 0);
                        AdAnalytics.logEvent(AdAnalytics.FACEBOOK, AdAnalytics.BANNER, AdAnalytics.CLICKED);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });


            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
        try {
            if (admobAd == null) {
                admobAd = new com.google.android.gms.ads.AdView(context);
                String adUnitId = AdIdProvider.getAdmobBannerId(context);
                admobAd.setAdUnitId(adUnitId);
                admobAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                admobAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e(logTag, "admob banner loaded ");
                        AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.BANNER, AdAnalytics.LOADED);
                        // A successful load is handled as in the Facebook listener: show the
                        // banner, record the type, then store the time.
                        showAdType(AdType.Admob);
                        setCurrentAdType(AdType.Admob);
                        saveLoadTime(getCurrentAdType(), System.currentTimeMillis());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.e(logTag, "admob banner failed " + errorCode);
                        AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.BANNER, AdAnalytics.FAILED);
                        // A failure moves the source walk forward, as in the Facebook listener.
                        advanceToNextAd();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.e(logTag, "admob banner click ");
                        AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.BANNER, AdAnalytics.CLICKED);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (appLovinAd == null) {
                appLovinAd = AppLovinManager.createAd();
                appLovinAd.setListener(new AppLovinListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLoaded() {

                        // This callback only shows the view; currentAdType and the load time were
                        // already set when loadAppLovinBanner started the request.
                        showAdType(AdType.AppLovin);

                    }

                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing zeroes the AppLovin load time.
                        saveLoadTime(AdType.AppLovin, 0);

                    }

                    @Override
                    public void onAdImpression() {
                    }
                });
                // Initialization runs after setListener, so the listener is already attached when
                // the ad is set up for the banner placement.
                AppLovinManager.init(this.appLovinAd, context, AdPlacement.AppLovinBannerAd);

            }
        } catch (Throwable e) {
            e.printStackTrace();

        }

    }

    /**
     * Returns the first item whose type matches the local type, or null when there is none or the
     * config cannot be read; loadLocalAd treats null as nothing to show.
     */
    public AdItem findLocalAd() {
        try {
            ArrayList<AdItem> list = getAdConfig().getItems();
            for (int i = 0; i < list.size(); i++) {
                AdItem item = list.get(i);
                if (item.getType().equalsIgnoreCase(AdType.LocalAd.curString())) {
                    return item;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Needs initAds to have created the image view, and needs showBanner to have set
     * bannerContainer, whose context Glide uses.
     */
    public void loadLocalAd(final AdItem localAd) {
        if (localAd == null) {
            return;
        }
        try {
            if (localAdView != null) {
                Log.e(logTag, "local banner start load ");
                attachAdView(AdType.LocalAd);
                showContainer(AdType.LocalAd);
                // A null or empty image URL or click URL is skipped, leaving that part of the view
                // as it was.
                if (localAd.getImageUrl() != null && localAd.getImageUrl().length() > 0) {
                    Glide.with(bannerContainer.getContext()).load(localAd.getImageUrl())
                            .into(localAdView);
                }
                if (localAd.getClickUrl() != null && localAd.getClickUrl().length() > 0) {
                    localAdView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdClickHandler.open(localAd.getClickUrl(), v.getContext());
                        }
                    });
                }
                AdAnalytics.logEvent(AdAnalytics.LOCAL, AdAnalytics.BANNER, AdAnalytics.LOAD);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Pauses the AdMob banner while its screen is paused; showing it again resumes it.
     */
    public void pause() {
        if (admobAd != null) {
            admobAd.pause();
        }
    }

    /**
     * Success callbacks go through here, so showing a loaded banner always passes through
     * showContainer.
     */
    private void showAdType(AdType adType) {
        showContainer(adType);

    }

    /**
     * Failure callbacks go through here; the walk continues from the current adIndex rather than
     * starting over.
     */
    private void advanceToNextAd() {
        loadNextAd();
    }

    /**
     * Storing 0 marks the type expired, because isAdExpired measures the age against the current
     * time.
     */
    public void saveLoadTime(AdType type, long time) {
        PrefsHelper.putLong(BaseApplication.context, loadedTimeKeyPrefix + type.curString(), time);
    }

    private AdType getCurrentAdType() {
        return currentAdType;
    }

    private AdType setCurrentAdType(AdType adType) {
        return currentAdType = adType;
    }

    // Falls back to a default source order when no remote config is available.
    private AdConfig getAdConfig() {
        // A remote config is used only if it has an item list. Otherwise a default is built with a
        // show rate of 100 and the items facebook, admob, AppLovin and localad in that order.
        try {
            AdConfig adConfig = ConfigManager.getInstance().getBannerConfig();
            if (adConfig != null && adConfig.getItems() != null) {
                return adConfig;
            }
            adConfig = new AdConfig();
            adConfig.setShowRate(100);
            ArrayList<AdItem> items = new ArrayList<>();
            AdItem item = new AdItem();
            item.setType("facebook");
            items.add(item);
            item = new AdItem();
            item.setType("admob");
            items.add(item);
            item = new AdItem();
            item.setType("AppLovin");
            items.add(item);
            item = new AdItem();
            item.setType("localad");
            items.add(item);
            adConfig.setItems(items);
            return adConfig;
        } catch (Throwable e) {

        }
        // Reached only if the lookup or the default build throws; an empty AdConfig is returned
        // instead of null.
        return new AdConfig();
    }


    /**
     * Attaches the Facebook view before loading, so onAdLoaded only has to make it visible. Does
     * nothing when either the view or the container is missing.
     */
    public void loadFacebookBanner() {
        try {
            if (this.facebookAd != null && bannerContainer != null) {
                attachAdView(AdType.Facebook);

                this.facebookAd.loadAd();
                AdAnalytics.logEvent(AdAnalytics.FACEBOOK, AdAnalytics.BANNER, AdAnalytics.LOAD);
                Log.e(logTag, "facebook banner start load");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * The container is not checked here; when it is null, attachAdView skips the addView and the
     * request still goes out.
     */
    public void loadAdmobBanner() {
        try {
            if (this.admobAd != null) {

                Log.e(logTag, "admob banner start load ");
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                if (testMode) {
                    adRequestBuilder = adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
                }

                attachAdView(AdType.Admob);


                AdRequest adRequest = adRequestBuilder.build();

                admobAd.loadAd(adRequest);


                AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.BANNER, AdAnalytics.LOAD);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Records AppLovin as current and timestamps it before the request starts; the other networks
     * do this only once their ad has loaded.
     */
    public void loadAppLovinBanner() {
        try {
            if (this.appLovinAd != null) {
                setCurrentAdType(AdType.AppLovin);
                saveLoadTime(getCurrentAdType(), System.currentTimeMillis());

                Log.e(logTag, "UPLTV banner start load ");
                AdAnalytics.logEvent(AdAnalytics.APPLOVIN, AdAnalytics.BANNER, AdAnalytics.LOAD);

                attachAdView(AdType.AppLovin);
                // bannerContainer's context is cast to Activity; if it is not one, the catch ends
                // this load.
                AppLovinManager.loadAd(appLovinAd, (Activity) bannerContainer.getContext());

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
