/*
 * Rotates a set of ad icons inside one parent view: a local ad, a second local ad unless
 * everything is locked, and a native ad once it has loaded. handleConfigViewForCardView resets the
 * list, stores weak references to the parent and a headline text view, builds the containers and
 * starts a timer. After 300 ms and then every 3 seconds, the timer thread posts a step to the UI
 * thread that fades the current container out and the next one in, and copies the next container's
 * tag into the headline. The container list, the index nativeAdNum and the timer are shared
 * singleton state, and onDestory stops the timer and drops the native container.
 */
package galdevio.camera.com.adslib.locads;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ErrorReporter;
import unnamed.Fader;
import unnamed.NativeAdViewListener;
import unnamed.NativeAdManager;
import unnamed.PurchaseUnlocker;

import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * Icon ads
 * Icon ads have two kinds， native ads and local ads
 * This class stores their containers and shows them in turn.
 */
public class IconAdManager {
    /**
     * Held weakly so this static singleton does not keep the parent or headline view alive; each
     * use checks get() for null first.
     */
    public WeakReference<ViewGroup> containerviewWeakReference = null;
    public WeakReference<TextView> textviewWeakReference = null;
    public FrameLayout nativeAdContainer;
    public FrameLayout localAdContainer;
    public FrameLayout localAdContainer2;
    public Timer timer;
    /**
     * Index into adContainerList of the container the timer shows next; it is advanced modulo the
     * list size after each step.
     */
    public int nativeAdNum = 0;
    /**
     * Containers in the order they were added: the first local ad, then the second local ad if
     * created, then the native ad, which may arrive later when its ad loads. Each container's tag
     * holds the headline text shown with it.
     */
    public ArrayList<FrameLayout> adContainerList = new ArrayList<FrameLayout>();
    public boolean isScaleTransform = true;
    public static IconAdManager iconAdManager;
    /**
     * Created on first call; later calls return the same object, so all callers share the list,
     * the index and the timer.
     */
    public static IconAdManager instance() {
        if (null == iconAdManager) {
            iconAdManager = new IconAdManager();
        }
        return iconAdManager;
    }

    /**
     * Unlike the other two containers, this one is left visible, so it is on screen before the
     * first fade. It joins the list only while the parent is still referenced; any failure, such
     * as a null current activity, is printed and the icon is skipped.
     */
    private void createLocalAdIcon() {
        try {
            localAdContainer = LocalConfig.instance().handleConfigViewForIcon(BaseActivity.currentInstance);
            localAdContainer.setTag(LocalConfig.instance().getLocalAdText(BaseActivity.currentInstance));
            if (null != containerviewWeakReference && null != containerviewWeakReference.get()) {
                adContainerList.add(localAdContainer);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void createLocalAdIcon2() {
        try {
            localAdContainer2 = LocalConfig.instance().handleConfigViewForIcon2(BaseActivity.currentInstance);
            localAdContainer2.setTag(LocalConfig.instance().getLocalAdText2(BaseActivity.currentInstance));
            // Starts invisible; the rotation fades it in when its turn comes.
            localAdContainer2.setVisibility(View.INVISIBLE);
            if (null != containerviewWeakReference && null != containerviewWeakReference.get()) {
                adContainerList.add(localAdContainer2);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer2, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void createNativeAdIcon() {
        try {
            // Reused when it already exists, so a repeat call does not build a second native ad
            // view; onDestory clears it to force a new one.
            if (nativeAdContainer == null) {
                nativeAdContainer = NativeAdManager.getInstance().createAdView(BaseActivity.currentInstance);
                nativeAdContainer.setVisibility(View.INVISIBLE);
            }
            // The tag is refreshed on every call, so the headline follows the current ad.
            nativeAdContainer.setTag(NativeAdManager.getInstance().getAdTag());
            if (null != containerviewWeakReference && null != containerviewWeakReference.get()) {
                adContainerList.add(nativeAdContainer);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(nativeAdContainer, params);
            }
            // A refresh is requested only while a headline view is alive.
            if (null != textviewWeakReference && null != textviewWeakReference.get()) {
                NativeAdManager.getInstance().refresh();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

     /**
     * Cancel the timer.
     */
    public void cancelTimer() {
        // Setting the field to null marks that no timer is running, so a second call does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Handle the config of card view
     * @param parentView container of the ad views
     * @param textView the text view
     */
    public void handleConfigViewForCardView(ViewGroup parentView, TextView textView) {
        if (parentView == null) {
            return;
        }
        try {
            // Walks backwards and detaches each old container from its parent. The native
            // container is reused, and adding a view that still has a parent throws
            // IllegalStateException.
            for (int i = adContainerList.size() - 1; i >= 0; i--) {
                View child = adContainerList.get(i);
                if (child.getParent() != null) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
            }
            adContainerList.clear();
            containerviewWeakReference = new WeakReference<ViewGroup>(parentView);
            textviewWeakReference = new WeakReference<TextView>(textView);
            // Create views for ads
            createLocalAdIcon();
            if (!PurchaseUnlocker.isAllLocked(BaseActivity.currentInstance)) {
                createLocalAdIcon2();
            }
            startCreateNativeAds();
            startOpenTimeTask(300);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void onDestory(){
        // The timer is cancelled before the list is cleared, so no further step runs over an empty
        // list. The weak references are kept.
        cancelTimer();
        NativeAdManager.getInstance().release();
        adContainerList.clear();
        nativeAdContainer = null;
    }

    /**
     * Create the native ad icon, loading the ad first if needed
     */
    public void startCreateNativeAds() {
        // Nothing is created or loaded when PurchaseUnlocker reports everything locked.
        if (!PurchaseUnlocker.isAllLocked(BaseActivity.currentInstance)) {
            NativeAdManager.getInstance().init(BaseActivity.currentInstance);
            // The listener makes the shared headline text view the headline of any
            // UnifiedNativeAdView it receives, while that text view still exists.
            NativeAdManager.getInstance().setAdViewListener((adView, adInfo) -> {
                try {
                    if (null != textviewWeakReference && null != textviewWeakReference.get()) {
                        if (adView instanceof UnifiedNativeAdView) {
                            ((UnifiedNativeAdView) adView).setHeadlineView(textviewWeakReference.get());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
            // An ad that has already loaded is shown at once; otherwise loading starts and the
            // icon is built in onViewAdLoaded.
            if (NativeAdManager.getInstance().isLoaded()) {
                this.createNativeAdIcon();
            } else {
                NativeAdManager.getInstance().init(BaseActivity.currentInstance);
                // Load ads
                NativeAdManager.getInstance().loadAds(BaseActivity.currentInstance);
                NativeAdManager.getInstance().setAdListener(new NativeAdViewListener() {
                    @Override
                    public void onViewAdLoaded(NativeAdView nativeAdView) {
                        // Prevents a second container when an ad loads again after the icon was
                        // already built.
                        if (nativeAdContainer == null) {
                            createNativeAdIcon();
                        }
                    }

                    public void onViewAdOpened(NativeAdView adView) {

                    }

                    @Override
                    public void onViewAdFailedToLoad(String errorCode, NativeAdView adView) {

                    }

                    @Override
                    public void onViewAdClosed(NativeAdView adView) {
                    }

                    @Override
                    public void onViewAdClicked(NativeAdView adView) {
                    }

                    public PointF getViewAdSize() {
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Start the timer
     * @param delay initial delay in milliseconds
     */
    public void startOpenTimeTask(int delay) {
        // Cancelling first keeps a single timer running, even when this is called repeatedly.
        cancelTimer();
        if (!PurchaseUnlocker.isAllLocked(BaseActivity.currentInstance)) {
            timer = new Timer();
            // With a period, the task runs first after delay ms and then every 3000 ms on the
            // timer's own background thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // nativeAdNum is read here on the timer thread and passed in; the index itself
                    // is advanced later on the UI thread.
                    showAdIconViewCircle(nativeAdNum);
                }
            }, delay, 3000);
        }
    }

    /**
     * Fade out the ad at the given index and fade in the next one
     * @param currentNum the ads index of the list
     */
    private void showAdIconViewCircle(int currentNum) {
        // View changes must happen on the UI thread, so the whole step is posted there through the
        // current activity.
        BaseActivity.currentInstance.runOnUiThread(() -> {
            try {
                TextView headlineView = null;
                if (null != textviewWeakReference && null != textviewWeakReference.get()) {
                    headlineView = textviewWeakReference.get();
                }
                // An index past the end, possible after the list shrinks, skips the fade; the
                // update below then brings the index back into range.
                if (currentNum < adContainerList.size()) {
                    // Wraps to the first container after the last: with 3 containers, currentNum 2
                    // gives nextNum 0.
                    int nextNum = (currentNum + 1) % adContainerList.size();
                    View currentView = adContainerList.get(currentNum);
                    View nextView = adContainerList.get(nextNum);
                    if (null != currentView && null != nextView) {
                        // The current view is made visible and raised above its siblings so that
                        // its fade-out is seen on top.
                        currentView.setVisibility(View.VISIBLE);
                        currentView.bringToFront();
                        // The chained fade takes the current view from 1 to 0 over 150 ms. At the
                        // end it hides that view and shows the next one, then takes the next view
                        // from 0 to 1 over 150 ms.
                        Fader.fade(currentView).setValues(1f, 0f).setDuration(150).setOnEnd(()->{
                            currentView.setVisibility(View.GONE);
                            nextView.setVisibility(View.VISIBLE);
                        }).andThen(nextView).setValues(0f, 1f).setDuration(150)
                                .start();

                        if (null != headlineView) {
                            // The headline changes at once, without waiting for the fade. The tag
                            // must be a String or null, or the cast throws and the error is
                            // reported.
                            headlineView.setText((String) nextView.getTag());
                        }
                    }
                }
                if (adContainerList != null && adContainerList.size() > 0) {
                    // With 3 containers the index runs 0, 1, 2, 0 and so on; an empty list leaves
                    // it unchanged.
                    nativeAdNum = (nativeAdNum + 1) % adContainerList.size();
                }
            } catch (Throwable e) {
                ErrorReporter.report(e);
                e.printStackTrace();
            }
        });
    }
}
