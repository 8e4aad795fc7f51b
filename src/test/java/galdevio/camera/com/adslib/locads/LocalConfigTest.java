/*
 * Checks how LocalConfig.downloadConfig applies a JSON config stored in preferences, and when it
 * starts a new request. Each test clears the static singleton, so instance() builds a config with
 * its defaults. The request-time stamp in preferences decides whether a request starts, and the
 * stored string, keyed by package name, decides which fields change. Keys missing from the stored
 * entry leave their fields at earlier values.
 */
package galdevio.camera.com.adslib.locads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.ErrorReporter;
import unnamed.PrefsHelper;

/** The stored ad config applied field by field, its fallbacks, and the once-a-day request. */
@RunWith(RobolectricTestRunner.class)
public class LocalConfigTest {
    /**
     * Milliseconds in an hour, used to back-date the request stamp.
     */
    private static final long HOUR = 60L * 60L * 1000L;
    private Activity activity;
    private LocalConfig config;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without clearing the static instance, fields set by one test would carry into the next.
        LocalConfig.localConfig = null;
        config = LocalConfig.instance();
    }

    private void requestedHoursAgo(long hours) {
        // The stamp is set relative to the current clock, so the day threshold is measured against
        // real time.
        PrefsHelper.putLong(activity, "config_requesttime", System.currentTimeMillis() - hours * HOUR);
    }

    @Test
    public void theStoredConfigIsAppliedGroupByGroupWithFallbacks() throws Exception {
        // A stamp one hour old keeps downloadConfig from starting a request, so only the stored
        // config is read.
        requestedHoursAgo(1);
        // Nothing stored: both ads are the channel's fallbacks (this build is the "xiaomi" one).
        config.downloadConfig(activity);
        assertEquals("AD", config.myAdTitle);
        assertEquals("com.camerafilter.kedakcam.insta.yellowsun.retrofilter", config.myAdUrl);
        assertEquals("Koda Cam", config.myAdContent);
        assertEquals("com.camerafilter.coffeecamera.procamera", config.myAdUrl2);
        assertEquals("Coffee Cam", config.myAdContent2);
        assertFalse(config.needShow);
        assertFalse(config.directShowAds);

        JSONObject app = new JSONObject()
                .put("adtitle", "Film").put("adimage_new", "https://ads.example/film.gif")
                .put("adurl", "com.example.film").put("adcontent", "Film Cam").put("needCircle", true)
                .put("directShowAds", JSONObject.NULL)
                // The second group stops at the missing "adurl2": only its title and image apply.
                .put("adtitle2", "Second").put("adimage2_new", "https://ads.example/second.png")
                .put("needShow", true);
        // The stored value maps package names to entries; the entry under this app's package name
        // is the one whose values are applied.
        PrefsHelper.putString(activity, "currentAdsconfiginfo",
                new JSONObject().put(activity.getPackageName(), app).put("other.app", new JSONObject()).toString());
        // Set to true before loading while the entry holds JSON null for it; the field is still
        // true afterwards, so a null value leaves it unchanged.
        config.directShowAds = true;
        config.downloadConfig(activity);

        assertEquals("Film", config.myAdTitle);
        assertEquals("https://ads.example/film.gif", config.myAdImage);
        assertEquals("com.example.film", config.myAdUrl);
        assertEquals("Film Cam", config.myAdContent);
        assertTrue(config.needCircle);
        assertTrue(config.directShowAds);
        assertTrue(config.needShow);
        // needShowBannerAds ends up true as well, although the entry has no key of that name.
        assertTrue(config.needShowBannerAds);
        // The second group applied up to the missing url; the rest keep their earlier values.
        assertEquals("Second", config.myAdTitle2);
        assertEquals("https://ads.example/second.png", config.myAdImage2);
        assertEquals("com.camerafilter.coffeecamera.procamera", config.myAdUrl2);
        assertEquals("Coffee Cam", config.myAdContent2);
        assertFalse(config.needCircle2);
    }

    /** The address comes from the native part, which is absent, so asking for it is reported. */
    private static int addressLookups() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ErrorReporter.TAG)) {
            // Counts only link errors that name stringFromJNI and are logged under ErrorReporter's
            // tag, one for each attempted request.
            if (item.throwable instanceof UnsatisfiedLinkError && item.throwable.getMessage().contains("stringFromJNI")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aNewConfigIsRequestedOnlyWhenTheLastRequestIsOverADayOld() {
        // 23 hours is under a day, so no request starts and no lookup is logged.
        requestedHoursAgo(23);
        config.downloadConfig(activity);
        assertEquals(0, addressLookups());

        // 25 hours passes the threshold; the stamp is read first so it can be compared after the
        // failed attempt.
        requestedHoursAgo(25);
        long stamped = PrefsHelper.getLong(activity, "config_requesttime", 0);
        config.downloadConfig(activity);
        assertEquals(1, addressLookups());
        // The request fails (no address): nothing is stored or stamped, so the next launch asks again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PrefsHelper.getString(activity, "currentAdsconfiginfo", ""));
        assertEquals(stamped, PrefsHelper.getLong(activity, "config_requesttime", 0));
    }
}
