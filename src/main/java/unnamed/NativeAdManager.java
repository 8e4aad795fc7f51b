/*
 * Loads one icon-style native ad by trying the AdMob view first and, when that fails, the Facebook
 * view, then keeps whichever view loaded as loadedAdView for showing. Both views report to the
 * private chainListener, which does the fallback and forwards events to the caller's adListener,
 * while icon text events go straight to adViewListener. init must run before any view is used;
 * loadAds, createAdView and preload call it. release drops all three views, so the next init
 * builds fresh ones.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.adslib.nativeiconad.AdmobNativeIconAdView;
import galdevio.camera.com.adslib.nativeiconad.FbNativeIconAdView;
import galdevio.camera.com.adslib.nativeiconad.NativeBaseIconAdView;
import galdevio.camera.com.commonlib.BaseApplication;

/**
 * The icon native ad: AdMob is tried first and Facebook when AdMob fails. The view whose ad loaded
 * is the one shown; a single NativeAdViewListener hears the outcome.
 */
public class NativeAdManager {

    private static NativeAdManager instance;

    public NativeBaseIconAdView admobAdView;
    public NativeBaseIconAdView facebookAdView;
    /**
     * Set only by chainListener.onViewAdLoaded, so it stays null until some network has loaded;
     * release clears it.
     */
    public NativeBaseIconAdView loadedAdView;
    public NativeAdViewListener adListener;
    /**
     * Held here as well as on the views so that views made later by init receive a listener that
     * was set before them.
     */
    public IconTextListener adViewListener;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /** Makes the two network views once. */
    public void init(Context context) {
        // The AdMob view doubles as the made-once marker; both views are always created and
        // cleared together, so checking one is enough.
        if (admobAdView == null) {
            admobAdView = new AdmobNativeIconAdView(context, null);
            facebookAdView = new FbNativeIconAdView(context, null);
            admobAdView.setAdListener(chainListener);
            facebookAdView.setAdListener(chainListener);
            admobAdView.setIconTextListener(adViewListener);
            facebookAdView.setIconTextListener(adViewListener);
        }
    }

    /** Starts a load at launch, unless an ad is already loaded and force is false. */
    public void preload(boolean force) {
        if (force || !isLoaded()) {
            loadAds(BaseApplication.context);
        }
    }

    public void loadAds(Context context) {
        init(context);
        // Only AdMob is asked here; Facebook is tried only when AdMob reports failure to
        // chainListener.
        admobAdView.loadAd();
    }

    public boolean isLoaded() {
        // Also asks the view itself, so a view that loaded once but no longer holds an ad counts
        // as not loaded.
        return loadedAdView != null && loadedAdView.isAdLoaded();
    }

    public boolean hasAd() {
        return isLoaded();
    }

    public void setAdListener(NativeAdViewListener listener) {
        this.adListener = listener;
    }

    public void setAdViewListener(IconTextListener listener) {
        this.adViewListener = listener;
        if (admobAdView != null) {
            admobAdView.setIconTextListener(listener);
            facebookAdView.setIconTextListener(listener);
        }
    }

    /** The loaded ad's view (AdMob's before any load), taken out of its previous parent. */
    public FrameLayout createAdView(Activity activity) {
        init(activity);
        // Before any load this hands out the AdMob view, which may still be empty.
        NativeAdView view = loadedAdView != null ? loadedAdView : admobAdView;
        // A view can have only one parent, so it is detached before the caller adds it elsewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** The loaded ad's headline ("" without one), the text shown beside the icon. */
    public String getAdTag() {
        return loadedAdView != null ? loadedAdView.getIconTitle() : "";
    }

    /** Loads a new ad into the view that showed the last one. */
    public void refresh() {
        // The reload bypasses the AdMob-first chain: if the last ad came from Facebook and this
        // reload fails, the failure goes straight to adListener with no fallback.
        if (loadedAdView != null) {
            loadedAdView.loadAd();
        }
    }

    public void showAd(FrameLayout container) {
        // isLoaded also guarantees that loadedAdView is non-null for the lines below.
        if (!isLoaded()) {
            return;
        }
        if (loadedAdView.getParent() != null) {
            ((ViewGroup) loadedAdView.getParent()).removeView(loadedAdView);
        }
        // Clears whatever the container held, so only this ad is shown in it.
        container.removeAllViews();
        container.addView(loadedAdView);
        container.setVisibility(FrameLayout.VISIBLE);
    }

    public void release() {
        if (admobAdView != null) {
            admobAdView.destroyAd();
            facebookAdView.destroyAd();
        }
        // Dropping the references lets the next init build new views and makes isLoaded false.
        admobAdView = null;
        facebookAdView = null;
        loadedAdView = null;
    }

    private final NativeAdViewListener chainListener = new NativeAdViewListener() {
        @Override
        public void onViewAdFailedToLoad(String msg, NativeAdView view) {
            // An AdMob failure starts the Facebook load without telling adListener. A Facebook
            // failure is reported, and so is an AdMob failure after release has emptied the views,
            // since the view then no longer equals admobAdView.
            if (view == admobAdView && facebookAdView != null) {
                facebookAdView.loadAd();
            } else if (adListener != null) {
                adListener.onViewAdFailedToLoad(msg, view);
            }
        }

        @Override
        public void onViewAdClosed(NativeAdView view) {
            if (adListener != null) {
                adListener.onViewAdClosed(view);
            }
        }

        @Override
        public void onViewAdLoaded(NativeAdView view) {
            // Stored before the listener runs, so the listener can already call showAd or
            // isLoaded.
            loadedAdView = (NativeBaseIconAdView) view;
            if (adListener != null) {
                adListener.onViewAdLoaded(view);
            }
        }

        @Override
        public void onViewAdClicked(NativeAdView view) {
            if (adListener != null) {
                adListener.onViewAdClicked(view);
            }
        }
    };
}
