package unnamed;

import android.util.Log;

/**
 * Ad and screen events (source, format, event). There is no analytics service in this build, so
 * events go to the log under TAG.
 */
public final class AdAnalytics {

    public static final String TAG = "AdAnalytics";

    public static final String FACEBOOK = "FACEBOOK";
    public static final String ADMOB = "ADMOB";
    public static final String ADMOB_ERROR = "ADMOB_ERROR";
    public static final String LOCAL = "LOCAL";
    public static final String APPLOVIN = "APPLOVIN";

    public static final String BANNER = "BANNER";
    public static final String REWARDED = "REWARDED";
    public static final String ICON_NATIVE_AD = "ICON_NATIVE_AD";

    public static final String LOAD = "LOAD";
    public static final String LOADED = "LOADED";
    public static final String FAILED = "FAILED";
    public static final String CLICKED = "CLICKED";
    public static final String OPENED = "OPENED";
    public static final String REWARD_FINISHED = "REWARD_FINISHED";
    public static final String LOAD_START = "LOAD_START";
    public static final String LOAD_SUCCESS = "LOAD_SUCCESS";
    public static final String LOAD_FAILED = "LOAD_FAILED";

    private AdAnalytics() {
    }

    public static void logEvent(String source, String format, String event) {
        Log.i(TAG, source + "_" + format + "_" + event);
    }

    public static void logEvent(String name, String value) {
        Log.i(TAG, name + "_" + value);
    }
}
