/*
 * Checks how BannerAdHelper picks and shows banner sources by driving its singleton against a
 * plain activity with a FrameLayout container. config installs an ad configuration in
 * ConfigManager from type and rate pairs, and loadsStarted recovers which sources were asked to
 * load by reading the helper's "start load" lines from ShadowLog. setUp replaces the singleton and
 * clears the log after initAds, so each test gets a fresh helper and sees only the loads it
 * triggers; dropConfig undoes the config and singleton afterwards. Idling the main looper lets
 * queued load results run before the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.pelbezo.kunicam.activity.ImageHandleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The banner chain: sources in the configured order and rates, local ad first, 4 h reuse. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdHelperTest {
    private Activity activity;
    private FrameLayout container;
    private BannerAdHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        BannerAdHelper.instance = null;
        helper = BannerAdHelper.getInstance();
        helper.initAds(activity);
        // Clearing after initAds keeps initialisation logging out of loadsStarted.
        ShadowLog.clear();
    }

    @After
    public void dropConfig() {
        ConfigManager.getInstance().bannerConfig = null;
        BannerAdHelper.instance = null;
    }

    /**
     * Arguments alternate type then rate, so config(100, "facebook", 0, "admob", 100) gives two
     * items; an odd count fails on the missing rate.
     */
    private static void config(int showRate, Object... typeAndRate) {
        AdConfig config = new AdConfig();
        config.setShowRate(showRate);
        ArrayList<AdItem> items = new ArrayList<>();
        for (int i = 0; i < typeAndRate.length; i += 2) {
            AdItem item = new AdItem();
            item.setType((String) typeAndRate[i]);
            item.setRate((Integer) typeAndRate[i + 1]);
            items.add(item);
        }
        config.setItems(items);
        ConfigManager.getInstance().bannerConfig = config;
    }

    /**
     * Keeps only messages with "start load" under the helper's log tag, trimmed, in the order they
     * were logged.
     */
    private static List<String> loadsStarted() {
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BannerHelpr")) {
            if (item.msg.contains("start load")) {
                loads.add(item.msg.trim());
            }
        }
        return loads;
    }

    @Test
    public void theEditorsBannerShowsTheLocalAdFirstThenTriesTheFallbackSourcesInOrder() {
        // No remote config: the fallback's facebook, admob, AppLovin and localad, each at AdItem's rate.
        CropHolder.bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ImageHandleActivity editor = Robolectric.buildActivity(ImageHandleActivity.class).setup().get();
        CropHolder.bitmap = null;
        // Each stand-in network answers "no fill", which moves the chain on up to AppLovin, whose
        // failure ends it; the local ad stays.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("local banner start load", "facebook banner start load",
                "admob banner start load", "UPLTV banner start load"), loadsStarted());
        ViewGroup banner = editor.findViewById(R.id.bannerAdContainer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(banner, helper.localAdView.getParent());
        assertEquals(View.VISIBLE, helper.localAdView.getVisibility());
        assertEquals(View.GONE, helper.facebookAd.getVisibility());
        assertEquals(View.GONE, helper.admobAd.getVisibility());
        // AppLovin is marked current when it is requested.
        assertSame(AdType.AppLovin, helper.currentAdType);
    }

    @Test
    public void aShowRateOfZeroKeepsOnlyTheLocalAd() {
        config(0, "localad", 100, "facebook", 100);
        helper.showBanner(activity, container);
        // With a show rate of 0 no network source is requested; only the local ad loads and is
        // placed in the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("local banner start load"), loadsStarted());
        assertSame(container, helper.localAdView.getParent());
    }

    @Test
    public void aBannerLoadedWithinFourHoursIsReusedAndAnOlderOneReloadedSkippingRateZero() {
        config(100, "facebook", 0, "admob", 100);
        helper.currentAdType = AdType.Admob;
        // Three hours is inside the 4 h window, so showBanner reuses the current source, adds it
        // to the container and starts no load.
        helper.saveLoadTime(AdType.Admob, System.currentTimeMillis() - 3 * 60 * 60 * 1000L);
        helper.showBanner(activity, container);
        assertEquals(List.of(), loadsStarted());
        assertSame(container, helper.admobAd.getParent());
        assertEquals(View.VISIBLE, helper.admobAd.getVisibility());

        // Five hours is past the window, so the banner is reloaded; the rate-0 source is skipped
        // and the next one in order loads.
        helper.saveLoadTime(AdType.Admob, System.currentTimeMillis() - 5 * 60 * 60 * 1000L);
        helper.showBanner(activity, container);
        assertEquals(List.of("admob banner start load"), loadsStarted());
    }

    @Test
    public void theBannerIsHiddenWhenEverythingIsUnlocked() {
        config(100, "localad", 100, "facebook", 100);
        // Marking everything bought is expected to remove the banner outright: the container is
        // hidden, emptied and no load starts.
        PurchaseUnlocker.setAllLocked(activity, true);
        helper.showBanner(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(loadsStarted().isEmpty());
    }
}
