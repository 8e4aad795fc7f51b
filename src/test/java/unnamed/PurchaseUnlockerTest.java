/*
 * Checks PurchaseUnlocker's rules against the application's stored preferences: a watched-ad
 * unlock per item with a 24-hour window, unlocks with an expiry, the everything flag and the force
 * flag above it, the cadence of the purchase prompt, and the billing check run by BaseActivity.
 * usable asks isLockedWithDefaultWindow with the same string as both arguments. Tests backdate the
 * stored unlock time directly through PrefsHelper to cross the window edge without waiting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/** The unlock rules ("locked" in PurchaseUnlocker's names means bought or unlocked). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseUnlockerTest {
    private static final long HOUR = 60L * 60L * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean usable(String item) {
        return PurchaseUnlocker.isLockedWithDefaultWindow(context, item, item);
    }

    @Test
    public void aWatchedAdUnlocksOneItemFor24Hours() {
        assertFalse(usable("lp3"));
        PurchaseUnlocker.markFilterLocked(context, "lp3");
        assertTrue(usable("lp3"));
        assertFalse(usable("lp4"));
        // Backdating the stored unlock time: 23 hours ago is still inside the window, 25 hours ago
        // is past it.
        PrefsHelper.putLong(context, "newlockidfiltertype" + "lp3", System.currentTimeMillis() - 23 * HOUR);
        assertTrue(usable("lp3"));
        PrefsHelper.putLong(context, "newlockidfiltertype" + "lp3", System.currentTimeMillis() - 25 * HOUR);
        assertFalse(usable("lp3"));
    }

    @Test
    public void anExpiryDateUnlocksUntilItPasses() {
        PurchaseUnlocker.setUnlockExpiration(context, "g1", 1);
        assertTrue(PurchaseUnlocker.isLockedFor(context, "g1"));
        // A negative argument puts the expiry in the past, so the item counts as not unlocked
        // again; a null id is never unlocked.
        PurchaseUnlocker.setUnlockExpiration(context, "g1", -1);
        assertFalse(PurchaseUnlocker.isLockedFor(context, "g1"));
        assertFalse(PurchaseUnlocker.isLockedFor(context, null));
    }

    @Test
    public void theAllFlagUnlocksEverythingAndTheForceFlagOutranksIt() {
        PurchaseUnlocker.setAllLocked(context, true);
        assertTrue(PurchaseUnlocker.isAllLocked(context));
        assertTrue(usable("lp9"));
        PurchaseUnlocker.setAllLocked(context, false);
        assertFalse(usable("lp9"));

        // The force flag alone makes isAllLocked true and every item usable.
        PurchaseUnlocker.setForceLock(context, true);
        assertTrue(PurchaseUnlocker.isAllLocked(context));
        assertTrue(usable("lp9"));
        // The stored purchase answer cannot clear the force flag.
        PurchaseUnlocker.setAllLocked(context, false);
        assertTrue(PurchaseUnlocker.isAllLocked(context));
    }

    @Test
    public void thePurchasePromptComesDueOnAGrowingCadenceAndNeverWhenUnlocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 21; i++) {
            due.append(PurchaseUnlocker.isPurchaseDue(activity) ? 'D' : '.');
        }
        // Due at the 2nd check, then 7 and 12 checks later.
        assertEquals(".D......D...........D", due.toString());

        // Once everything is unlocked, no check is due however many are made.
        PurchaseUnlocker.setAllLocked(activity, true);
        for (int i = 0; i < 15; i++) {
            assertFalse(PurchaseUnlocker.isPurchaseDue(activity));
        }
    }

    @Test
    public void billingAnswersUnpaidOverAStaleBoughtFlag() {
        PurchaseUnlocker.setAllLocked(context, true);
        // Setting up BaseActivity starts the billing check, and idling the main looper delivers
        // its answer, which finds no purchase and clears the stored flag.
        Robolectric.buildActivity(BaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PurchaseUnlocker.isAllLocked(context));
    }
}
