package galdevio.camera.com.adslib.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.PurchaseUnlocker;

/**
 * The purchase panel on a screen whose billing (real Checkout, no Play billing here) answers
 * "not bought".
 */
@RunWith(RobolectricTestRunner.class)
public class AppPurchaseViewTest {
    private BaseActivity activity;
    private AppPurchaseView panel;

    @Before
    public void openAScreenWithThePanel() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PurchaseUnlocker.setForceLock(activity, false);
        // A stale "bought" answer, which the billing check replaces.
        PurchaseUnlocker.setAllLocked(activity, true);
        panel = new AppPurchaseView(activity);
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseUnlocker.lockedIds.clear();
    }

    private boolean usable(String item) {
        return PurchaseUnlocker.isLockedWithDefaultWindow(activity, item, item);
    }

    @Test
    public void aLockedItemStaysLockedWhileBillingAnswersUnpaid() {
        assertFalse(PurchaseUnlocker.isAllLocked(activity));
        assertEquals("$1.49", panel.purchasePrice.getText().toString());

        PurchaseUnlocker.updateLockedId("lp3", true);
        panel.showPurchaseView("lp3");
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.unlockAllButton.performClick();
        activity.restorePurchases();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PurchaseUnlocker.isAllLocked(activity));
        assertFalse(usable("lp3"));
        // The failed purchase closed the progress dialog and started no store screen.
        assertNull(activity.progressDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsUnlocksTheShownItemForeverAndOpensTheStorePage() {
        panel.showPurchaseView("m5");
        panel.rateUsButton.performClick();
        assertTrue(usable("m5"));
        assertFalse(usable("m6"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
