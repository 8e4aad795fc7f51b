/*
 * Network-specific subclasses build on this base. setContentLayout installs their layout, loadAd
 * clears rendered and renderAd sets it. displayAd renders only if nothing has been rendered since
 * the last load, then makes the view visible. Events travel out through the notify methods to
 * adListener, and isAdLoaded and destroyAd are left to each subclass.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.NativeAdViewListener;

/**
 * Base of a native ad view of one network: it holds the inflated content, renders a loaded ad
 * once, and passes the ad's events to its NativeAdViewListener.
 */
public abstract class NativeAdView extends FrameLayout {

    public View adContentView;
    public NativeAdViewListener adListener;
    /** Set by renderAd, cleared by loadAd, so displayAd renders each loaded ad once. */
    public boolean rendered = false;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(NativeAdViewListener listener) {
        this.adListener = listener;
    }

    /** Inflates the layout as this view's content. */
    public void setContentLayout(int layoutRes) {
        // Inflating with this as parent but attachToRoot false applies the parent's layout params,
        // and addView then attaches the view once. Each call adds another child.
        adContentView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(adContentView);
    }

    public void loadAd() {
        rendered = false;
    }

    public void renderAd() {
        rendered = true;
    }

    public void displayAd() {
        if (!rendered) {
            renderAd();
        }
        setVisibility(VISIBLE);
    }

    /**
     * setAdListener must be called before any notify method, since they all call adListener
     * without a null check.
     */
    public void notifyAdLoaded(NativeAdView view) {
        adListener.onViewAdLoaded(view);
    }

    public void notifyAdClicked(NativeAdView view) {
        adListener.onViewAdClicked(view);
    }

    public void notifyAdClosed(NativeAdView view) {
        adListener.onViewAdClosed(view);
    }

    public void notifyAdFailed(String error, NativeAdView view) {
        adListener.onViewAdFailedToLoad(error, view);
    }

    public abstract boolean isAdLoaded();

    public abstract void destroyAd();
}
