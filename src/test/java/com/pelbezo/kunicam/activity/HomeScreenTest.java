/*
 * Robolectric tests of the splash and home screens: each builds the activity, clicks a card, then
 * answers what that card started, whether the permission library's activity, the album picker's
 * static callback or a dialog, and checks the next started screen, dialog or toast. Several steps
 * depend on looper time, such as the splash's one-second delay, and one depends on a real-clock
 * Timer. The cropped bitmap and the icon-ad timer are reset around each test.
 */
package com.pelbezo.kunicam.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbezo.kunicam.Steps.find;
import static com.pelbezo.kunicam.Steps.idle;
import static com.pelbezo.kunicam.Steps.nextIntent;
import static com.pelbezo.kunicam.Steps.nextScreen;
import static com.pelbezo.kunicam.Steps.photo;
import static com.pelbezo.kunicam.Steps.tapItem;
import static com.pelbezo.kunicam.Steps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.collagemag.activity.activity.CollageComposeSingleActivity;
import com.karumi.dexter.DexterActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.CropHolder;
import unnamed.FilterCatalog;
import unnamed.FilterItem;
import unnamed.PrefsHelper;
import unnamed.PurchaseUnlocker;

import galdevio.camera.com.adslib.locads.IconAdManager;

/** The launch screen and the home screen, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The exact permission strings the cards ask for; the storage array is compared in order.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String[] STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Held so closeHome can take the opened home through pause, stop and destroy; null when the
     * test opened none or closed it itself.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        // The square-composer test expects this to stay null, so a bitmap left by an earlier test
        // is cleared first.
        CropHolder.bitmap = null;
    }

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        // The icon-ad rotation runs on a timer thread, which would keep firing into later tests if
        // not cancelled.
        IconAdManager.instance().cancelTimer();
    }

    private MainActivity openHome(Intent intent) {
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return home.get();
    }

    @Test
    public void splashCopiesTheTokenAndOpensHomeAfterOneSecond() {
        ActivityController<splashScreenActivity> splash = Robolectric.buildActivity(splashScreenActivity.class).setup();
        // 900 ms is under the delay and 200 more passes it, bracketing the one-second hand-off.
        idle(900);
        assertNull(nextIntent());
        idle(200);
        Intent toHome = nextIntent();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Only non-emptiness is checked, not the copied token's value.
        assertFalse(clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty());
        // The splash's forced unlock: the home screen hides its unlock-all button.
        assertTrue(PurchaseUnlocker.isAllLocked(app));
        MainActivity main = openHome(toHome);
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_unlockall).getVisibility());
    }

    @Test
    public void cameraCardShowsThePermissionDialogWhenDeniedAndOpensTheCameraWhenGranted() {
        shadowOf(app).denyPermissions(CAMERA);
        // A null intent builds home as if launched plainly.
        MainActivity main = openHome(null);
        main.findViewById(R.id.maincambutton).performClick();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextIntent()).setup().get();
        // The permission library's own activity is built and answered directly with a denial.
        dexter.onRequestPermissionsResult(42, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        idle(0);
        assertTrue(main.dialog.isShowing());
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        // A denial starts nothing, so the queue is empty.
        assertNull(nextIntent());

        shadowOf(app).grantPermissions(CAMERA);
        main.findViewById(R.id.maincambutton).performClick();
        // With the permission already granted, the camera is the next screen started, with no
        // permission activity before it.
        assertEquals(ImageCameraActivity.class.getName(), nextScreen());
    }

    @Test
    public void cameraCardAfterTheRationaleAsksAgainAndOpensTheCameraOnAGrant() {
        shadowOf(app).denyPermissions(CAMERA);
        // With rationale set, the home dialog shows before any answer and the permission activity
        // asks the system for the camera again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        MainActivity main = openHome(null);
        main.findViewById(R.id.maincambutton).performClick();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextIntent()).setup().get();
        idle(0);
        assertTrue(main.dialog.isShowing());
        assertArrayEquals(new String[]{CAMERA}, shadowOf(dexter).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(CAMERA);
        // The shadow's permission is granted first so later permission checks agree with the
        // granted answer.
        dexter.onRequestPermissionsResult(42, new String[]{CAMERA}, new int[]{PERMISSION_GRANTED});
        idle(0);
        assertEquals(ImageCameraActivity.class.getName(), nextScreen());
    }

    @Test
    public void aRelaunchLeavesTheLockedItemOfAClosedCameraLockedAndQuiet() {
        shadowOf(app).grantPermissions(CAMERA);
        MainActivity main = openHome(null);
        main.findViewById(R.id.maincambutton).performClick();
        ActivityController<ImageCameraActivity> camera =
                Robolectric.buildActivity(ImageCameraActivity.class, nextIntent()).setup();
        camera.get().findViewById(R.id.dustbutton2).performClick();
        ArrayList<FilterItem> dusts = FilterCatalog.builder.buildDustFilters();
        // Searching from index 1 skips the list's first entry; locked here means an item that
        // needs a rewarded video.
        int locked = find(dusts, 1, true);
        String id = dusts.get(locked).getId();
        tapItem(camera.get().findViewById(R.id.imagedustlistview2), locked);
        // Tapping a locked item shows the camera's purchase panel.
        assertEquals(View.VISIBLE, camera.get().findViewById(R.id.apppurchaseview).getVisibility());
        // The camera is destroyed before the relaunch, so any later callback would reach a gone
        // activity.
        camera.pause().stop().destroy();
        // Back out of home, which drops the shared ad managers, then launch again: the new launch's
        // reward-ad preload fails (no fill), and the gone camera's panel must not hear of it.
        main.onBackPressed();
        home.pause().stop().destroy();
        home = null;
        Robolectric.buildActivity(splashScreenActivity.class).setup();
        // 1100 ms takes the new splash past its one-second hand-off.
        idle(1100);
        // No toast means the failed preload was not reported through the destroyed camera.
        assertNull(ShadowToast.getLatestToast());
        // The relaunched splash forces the lock again, so it is lifted before the item's own state
        // is read.
        PurchaseUnlocker.setForceLock(app, false);
        assertFalse(PurchaseUnlocker.isLockedWithDefaultWindow(app, id, id));
    }

    @Test
    public void editCardAsksForStorageThenSendsThePickedPhotoToTheEditor() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        MainActivity main = openHome(null);
        main.findViewById(R.id.editbutton).performClick();
        // Home asks for both storage permissions itself, in this order, rather than through the
        // permission library.
        assertArrayEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Refused: the picker stays closed.
        main.onRequestPermissionsResult(124, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertNull(nextIntent());

        // Granted: the annotated request runs again and opens the picker.
        shadowOf(app).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(124, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(AlbumActivity.class.getName(), nextScreen());
        // Nothing picked: nothing opens.
        AlbumActivity.sResult.onAction(new ArrayList<>());
        assertNull(nextIntent());

        // The last of several picked photos is the one edited.
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(
                photo("a", 20, 30, Color.RED), photo("b", 40, 30, Color.BLUE))));
        assertEquals(ImageHandleActivity.class.getName(), nextScreen());
        // The editor receives the photo through the static CropHolder.bitmap; width 40 identifies
        // photo b.
        assertEquals(40, CropHolder.bitmap.getWidth());
    }

    @Test
    public void instagramCardSendsThePickedPhotoToTheSquareComposer() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = openHome(null);
        main.findViewById(R.id.instagrambutton).performClick();
        assertEquals(AlbumActivity.class.getName(), nextScreen());

        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(photo("c", 30, 30, Color.RED))));
        assertEquals(CollageComposeSingleActivity.class.getName(), nextScreen());
        // The square composer is handed the photo without the editor's static bitmap, which setUp
        // left null.
        assertNull(CropHolder.bitmap);
    }

    @Test
    public void settingsOpensItsScreenAndUnlockAllTheOfferWhoseButtonStartsThePurchase() {
        MainActivity main = openHome(null);
        main.findViewById(R.id.mainsettingbutton).performClick();
        assertEquals(AppConfigsActivity.class.getName(), nextScreen());

        main.findViewById(R.id.unlockallbutton).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer dialog is found by its body text, searched through its whole window.
        assertNotNull(findText(offer.getWindow().getDecorView(), "Free to access all future features."));
        // The purchase flow itself (billing answers unpaid) is the store screen's test.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirming the offer replaces it with a progress dialog as the purchase flow starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /**
     * Depth-first search for the first TextView whose text starts with the prefix; null when none
     * matches.
     */
    private static TextView findText(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dueUnlockOfferOpensOneSecondAfterHomeOncePerRun() {
        // One earlier opening was counted, so this opening is due.
        PurchaseUnlocker.incrementOpenAppNum(app);
        // Not made visible: the unlock-all shimmer would run the test clock on.
        home = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        // 900 then 200 more ms bracket the one-second delay before the offer.
        idle(900);
        assertNull(ShadowDialog.getLatestDialog());
        idle(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the later check can tell whether a new dialog was shown.
        ShadowDialog.getLatestDialog().dismiss();

        // Coming back to home in the same run (the share screen's home button) counts no opening.
        int opened = PurchaseUnlocker.getOpenAppNum(app);
        // A second home built on the same Application, with no new launch between.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        idle(1100);
        assertEquals(opened, PurchaseUnlocker.getOpenAppNum(app));
        // The latest dialog is still the dismissed offer, so no new one opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This second home is not in the home field, so it is closed here instead of in closeHome.
        again.pause().stop().destroy();
    }

    @Test
    public void iconSlotRotatesTheLocalAdsEveryThreeSecondsAndBackLeaves() throws Exception {
        String icon = "file:///android_asset/purchase/FILTER/purchase_c3.jpg";
        // Stores a local-ads config keyed by this package with two ads sharing one icon; each ad
        // has its own text, which is what the test watches.
        PrefsHelper.putString(app, "currentAdsconfiginfo", "{\"" + app.getPackageName() + "\":{"
                + "\"adtitle\":\"AD\",\"adimage_new\":\"" + icon + "\",\"adurl\":\"com.example.one\","
                + "\"adcontent\":\"One Cam\",\"needCircle\":false,"
                + "\"adtitle2\":\"AD\",\"adimage2_new\":\"" + icon + "\",\"adurl2\":\"com.example.two\","
                + "\"adcontent2\":\"Two Cam\",\"needCircle2\":false}}");
        Robolectric.buildActivity(splashScreenActivity.class).setup();
        idle(1100);
        // Lifts the lock the splash forced before home opens.
        PurchaseUnlocker.setForceLock(app, false);
        // The rotation runs on a java.util.Timer, on the real clock, started as home opens.
        long[] polls = new long[3];
        // All three poll slots start at a time before home opens, so a change seen within the
        // first polls still gets a start bound from before the timer began.
        Arrays.fill(polls, System.currentTimeMillis());
        // Home is built from the intent the splash queued.
        MainActivity main = openHome(nextIntent());
        // Both configured ads are added as children of the local-ads container.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.localadscontainer)).getChildCount());

        // The slot's text follows the icon shown: the two ads' texts in turn.
        TextView text = main.findViewById(R.id.adstextview);
        long[] first = nextChange(text, polls);
        String shown = text.getText().toString();
        long[] second = nextChange(text, polls);
        // Compared as a set because which ad shows first is not fixed by the test.
        assertEquals(new HashSet<>(Arrays.asList("One Cam", "Two Cam")),
                new HashSet<>(Arrays.asList(shown, text.getText().toString())));
        // The second change came 3 s after the first (at most this long after it, however slow the machine).
        assertTrue(second[1] - first[0] >= 2900);

        // Back goes through the back-press helper, which has no dialog: home closes.
        main.onBackPressed();
        // Finishing shows back was not held up by a dialog.
        assertTrue(main.isFinishing());
    }

    /**
     * Polls the main looper until the text changes. Returns a time before the change was posted (the poll
     * two before the one that saw it: the poll between ran the looper without it) and the time it was seen.
     */
    private static long[] nextChange(TextView text, long[] polls) throws InterruptedException {
        String before = text.getText().toString();
        waitFor(() -> {
            // Shifts the window of the last three poll times left and adds the current time, so
            // slot 0 is always two polls back.
            System.arraycopy(polls, 1, polls, 0, 2);
            polls[2] = System.currentTimeMillis();
            return !text.getText().toString().equals(before);
        });
        return new long[]{polls[0], polls[2]};
    }
}
