/*
 * Reads and writes user settings in the private settings_store preferences file and derives image
 * sizes from the display. The date-stamp date is kept under three keys, the year as text and the
 * month and day as integers, and each falls back to today's value when unset. format puts year,
 * month and day into a pattern string. The date-stamp font is loaded once and cached for the
 * process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.Locale;

/**
 * The app's stored settings: the date-stamp date (set on the settings screen), camera options
 * and the image sizes.
 */
public class SettingsStore {
    /**
     * Cached after the first getTypeface call and never cleared.
     */
    private static Typeface typeface;

    private static SharedPreferences prefs(Context context) {
        // A file separate from PrefsHelper's, so these keys never mix with the ad and lock values.
        return context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    /** The largest side a renderer texture is decoded to: the screen's longer side. */
    public static int getThumbnailSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Gives the longer side whatever the orientation: a 1080 by 2340 display gives 2340.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The largest side a picked or captured picture is decoded to. */
    public static int getMaxImageSize(Context context) {
        return 2000;
    }

    /** Whether the shutter sound plays. */
    public static boolean isShutterSoundOn(Context context) {
        return prefs(context).getBoolean("shutter_sound", true);
    }

    /** Whether front camera pictures are mirrored. */
    public static boolean isFrontMirrorOn(Context context) {
        return prefs(context).getBoolean("front_mirror", true);
    }

    /** Extra rotation of the picture, in degrees. */
    public static int getPictureRotation(Context context) {
        return prefs(context).getInt("picture_rotation", 0);
    }

    /** Whether the picture follows the device's orientation. */
    public static boolean isPictureFollowDevice(Context context) {
        return prefs(context).getBoolean("picture_follow_device", true);
    }

    public static void setYear(Context context, String year) {
        // Kept as a string that getYear parses, so only digit strings read back.
        prefs(context).edit().putString("date_year", year).apply();
    }

    /** Zero-based, as the date picker gives it. */
    public static void setMonth(Context context, int month) {
        prefs(context).edit().putInt("date_month", month).apply();
    }

    public static void setDay(Context context, int day) {
        prefs(context).edit().putInt("date_day", day).apply();
    }

    // The stored date defaults to today.
    public static int getYear(Context context) {
        // The default is computed on each call, so an unset date follows the real today.
        return Integer.parseInt(prefs(context).getString("date_year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    public static int getMonth(Context context) {
        return prefs(context).getInt("date_month", Calendar.getInstance().get(Calendar.MONTH));
    }

    public static int getDay(Context context) {
        return prefs(context).getInt("date_day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /** The date-stamp font, also used for the settings buttons. */
    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Digital.otf");
        }
        return typeface;
    }

    /** The stored date in a date-stamp pattern (see format). */
    public static String formatWithContext(Context context, String pattern) {
        // The month is stored zero-based, so a stored 0 prints as 01.
        return format(pattern, getYear(context), getMonth(context) + 1, getDay(context));
    }

    /**
     * Today in a date-stamp pattern: "yyyy" is the year, "mm" the month and "dd" the day, two
     * digits each; anything else, such as the apostrophe of "mm dd 'yyyy", stays as written.
     */
    public static String format(String pattern) {
        Calendar today = Calendar.getInstance();
        return format(pattern, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    private static String format(String pattern, int year, int month, int day) {
        // yyyy is replaced first, and each replace changes every match from left to right, so
        // "mmm" with month 4 becomes "04m". %04d pads short years, so a year of 7 gives 0007.
        return pattern.replace("yyyy", String.format(Locale.US, "%04d", year))
                .replace("mm", String.format(Locale.US, "%02d", month))
                .replace("dd", String.format(Locale.US, "%02d", day));
    }
}
