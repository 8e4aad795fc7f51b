/*
 * Keeps lock and unlock state for filters in key-value preferences, together with an app-open
 * counter and a static in-memory list of ids. isFilterLockedWithin is the central check: it
 * returns true when a global flag is set, when an id occurs in a stored string, when a per-filter
 * forever flag or unexpired expiry exists, or when a per-filter timestamp equals a sentinel or is
 * recent enough. The setters write the same keys that this check reads. isPurchaseDue counts app
 * opens against a threshold that grows each time it is reached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yarolegovich.mp.io.MaterialPreferences;

import java.util.ArrayList;

public class PurchaseUnlocker {
    /**
     * This sentinel is stored in place of a timestamp to mean forever; the check compares against
     * it before doing any time arithmetic, because now minus a negative value would otherwise give
     * a huge span.
     */
    public static final long expirationInForever = -10086;
    public static String unlockForeverKey = "UNLOCK_FOREVER_RESID";
    public static String unlockExpirationKey = "UNLOCK_RESID_EXPIRATION_DATE";

    /**
     * Static and shared by every caller with no synchronization; items keep insertion order, so
     * the last element is the most recently added id.
     */
    public static ArrayList<String> lockedIds = new ArrayList<>();

    public static void setAllLocked(Context context, boolean locked) {
        PrefsHelper.putBoolean(context, "alllock", locked);
    }

    public static String getAllLockPrice(Context context, String def) {
        return PrefsHelper.getString(context, "alllockprice", def);
    }

    /**
     * With a window of 0 the time check only succeeds if the stored timestamp lies in the future,
     * so in practice this depends on the flags, the expiry and the sentinel; a null filterType
     * gives false unless a global flag is set.
     */
    public static boolean isLockedFor(Context context, String filterType) {
        if (isAllLocked(context)) return true;

        if (null != filterType) return isFilterLockedWithin(context, null, filterType, 0);

        return false;
    }

    public static void setAllLockPrice(Context context, String value) {
        PrefsHelper.putString(context, "alllockprice", value);
    }

    public static int getOpenAppNum(Context context) {
        return MaterialPreferences.getStorageModule(context).getInt("OpenAppNumForPurchase", 0);
    }

    /**
     * The force flag is checked first and overrides the plain alllock value, so clearing alllock
     * has no effect while the force flag is true.
     */
    public static boolean isAllLocked(Context context) {
        //如果强制锁定，则永远锁定
        boolean bLockForced = PrefsHelper.getBoolean(context, "alllock_force", false);
        if (bLockForced) return true;

        //否则，以数据为准
        return PrefsHelper.getBoolean(context, "alllock", false);
    }

    /**
     * Stores the current time as the filter timestamp, which opens a window: for example,
     * isLockedWithDefaultWindow returns true for this filterType during the next 24 hours.
     */
    public static void markFilterLocked(Context context, String filterType) {
        setFilterLockState(context, filterType, false);
    }

    public static void setForceLock(Context context, boolean locked) {
        PrefsHelper.putBoolean(context, "alllock_force", locked);
    }

    public static int getMaxOpenAppNum(Context context) {
        return MaterialPreferences.getStorageModule(context).getInt("MaxOpenAppNumForPurchase", 1);
    }

    public static void setFilterLockState(Context context, String filterType, boolean unlocked) {
        // String concatenation turns a null filterType into the text null, so a null filterType
        // writes to a real key instead of failing.
        String key = "newlockidfiltertype" + filterType;

        if (unlocked) PrefsHelper.putLong(context, key, expirationInForever);
        else {
            PrefsHelper.putLong(context, key, System.currentTimeMillis());
        }
    }

    /**
     * Returns an empty string when the list is empty; any exception is swallowed, which also
     * leaves the empty string.
     */
    public static String getLastLockedId() {
        String strRet = "";

        try {
            ensureLockedIds();

            if (hasLockedIds()) {
                strRet = lockedIds.get(lockedIds.size() - 1);
            }
        } catch (Throwable ignored) {
        }

        return strRet;
    }

    public static boolean hasLockedIds() {
        boolean bRet = false;
        try {
            ensureLockedIds();

            if (lockedIds.size() > 0) bRet = true;
        } catch (Throwable ignored) {
        }

        return bRet;

    }

    public static void resetOpenAppNum(Context context) {
        MaterialPreferences.getStorageModule(context).saveInt("OpenAppNumForPurchase", 0);
    }

    public static boolean isLockedWithDefaultWindow(Context context, String id, String filterType) {
        //最近一天后开始成为锁定状态
        long secondTimeSpan = 24 * 60 * 60;
        return isFilterLockedWithin(context, id, filterType, secondTimeSpan * 1000);
    }

    /**
     * This is a read, increment and write in separate steps, so two calls running at the same time
     * could both store the same number.
     */
    public static void incrementOpenAppNum(Context context) {
        int nNum = getOpenAppNum(context);
        nNum++;
        MaterialPreferences.getStorageModule(context).saveInt("OpenAppNumForPurchase", nNum);
    }

    public static void setUnlockExpiration(Context context, String filterType, int expirationInDays) {
        String key = unlockExpirationKey + filterType;
        // Multiplying by 24L makes the whole product a long: 30 days gives 2,592,000,000 ms, which
        // is more than the int maximum of 2,147,483,647. A negative day count stores a time in the
        // past, which the check then treats as expired.
        long expirationMillis = System.currentTimeMillis() + expirationInDays * 24L * 60 * 60 * 1000;
        PrefsHelper.putLong(context, key, expirationMillis);
    }

    /**
     * The checks run in a fixed order and return at the first match: global flags, the id string,
     * the forever flag, the expiry time, the sentinel, and finally the time window.
     */
    public static boolean isFilterLockedWithin(Context context, String id, String filterType, long milliseconds) {
        if (isAllLocked(context)) return true;

        if (null != id) {
            String strMark = PrefsHelper.getString(context, "newlockid", "");
            // contains is a substring test, so an id of ab also matches a stored string holding
            // xabc.
            if (strMark.contains(id)) {
                return true;
            }
        }

        if (null != filterType) {
            //逐个判断
            if (PrefsHelper.getBoolean(context, unlockForeverKey + filterType, false)) {
                return true;
            }

            //判断失效
            long ul = PrefsHelper.getLong(context, unlockExpirationKey + filterType, 0L);
            // Stays true until the stored time passes; an unset key reads as 0, which is always in
            // the past.
            if (System.currentTimeMillis() < ul) {
                return true;
            }
        }

        //再判断
        if (null != filterType) {
            String key = "newlockidfiltertype" + filterType;
            long lastTime = PrefsHelper.getLong(context, key, 0L);
            if (lastTime == expirationInForever) {
                return true;
            }

            // An unset key gives lastTime 0, so timeTo equals the current epoch time and exceeds
            // any realistic window. A mark made 1,000 ms ago gives 1,000, which is less than
            // 86,400,000, so the result is true.
            long timeTo = System.currentTimeMillis() - lastTime;
            if (timeTo < milliseconds) {
                return true;
            }
        }

        return false;
    }

    public static void ensureLockedIds() {
        // The field is public and not final, so outside code can set it to null; every list method
        // calls this first to restore an empty list.
        if (null == lockedIds) {
            lockedIds = new ArrayList<>();
        }
    }

    /**
     * Removes at most one id that matches ignoring case, scanning from the end, and then appends
     * the id if requested; re-adding therefore moves an id to the end. Any exception, such as one
     * from a null baseObj, is silently ignored.
     */
    public static void updateLockedId(FilterBase baseObj, boolean bAdd) {
        try {
            ensureLockedIds();

            String strId = baseObj.getId();

            for (int i = lockedIds.size() - 1; i >= 0; i--) {
                String itemId = lockedIds.get(i);
                if (itemId.equalsIgnoreCase(strId)) {
                    lockedIds.remove(i);
                    break;
                }
            }

            if (bAdd) {
                lockedIds.add(strId);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same steps as the FilterBase overload, but it takes the id string directly.
     */
    public static void updateLockedId(String id, boolean bAdd) {
        try {
            ensureLockedIds();

            for (int i = lockedIds.size() - 1; i >= 0; i--) {
                String itemId = lockedIds.get(i);
                if (itemId.equalsIgnoreCase(id)) {
                    lockedIds.remove(i);
                    break;
                }
            }

            if (bAdd) {
                lockedIds.add(id);
            }
        } catch (Throwable ignored) {
        }
    }
    /**
     * With the defaults (count 0, maximum 1), the first call increments the count and returns
     * false. The second call finds 1 >= 1, raises the maximum to 6, resets the count and returns
     * true. After that, 6 calls return false and the 7th returns true, and each later gap is 5
     * calls longer.
     */
    public static boolean isPurchaseDue(Activity activity) {
        if (isAllLocked(activity)) {
            //全部锁定，不会自动触发
            return false;
        }

        int nTime = PurchaseUnlocker.getOpenAppNum(activity);
        int nCur = PurchaseUnlocker.getMaxOpenAppNum(activity);
        if (nTime >= nCur) {
            //满后，增加打开次数，重置次数
            PurchaseUnlocker.raiseMaxOpenAppNum(activity);
            PurchaseUnlocker.resetOpenAppNum(activity);
            return true;
        }

        PurchaseUnlocker.incrementOpenAppNum(activity);
        return false;
    }
    /**
     * Raising the threshold by 5 each time it is reached spaces out the true results from
     * isPurchaseDue.
     */
    public static void raiseMaxOpenAppNum(Context context) {
        int nNum = getMaxOpenAppNum(context);
        nNum += 5;
        MaterialPreferences.getStorageModule(context).saveInt("MaxOpenAppNumForPurchase", nNum);
    }
}
