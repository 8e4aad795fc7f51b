package com.pelbezo.kunicam.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.collagemag.activity.activity.CollageComposeSingleActivity;
import com.collagemag.activity.activity.store.StoreActivity;
import com.karumi.dexter.DexterActivity;
import com.yanzhenjie.album.AlbumFile;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import unnamed.CropHolder;
import unnamed.PrefsHelper;
import unnamed.PurchaseUnlocker;

import galdevio.camera.com.adslib.locads.IconAdManager;

/** The launch screen and the home screen, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String[] STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private Application app;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CropHolder.bitmap = null;
    }

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        IconAdManager.instance().cancelTimer();
    }

    private MainActivity openHome(Intent intent) {
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return home.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen started, past the system's permission prompts. */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private AlbumFile photo(String name, int width) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getAbsolutePath());
        return picked;
    }

    @Test
    public void splashCopiesTheTokenAndOpensHomeAfterOneSecond() {
        ActivityController<splashScreenActivity> splash = Robolectric.buildActivity(splashScreenActivity.class).setup();
        idle(900);
        assertNull(next());
        idle(200);
        Intent toHome = next();
        assertEquals(MainActivity.class.getName(), screen(toHome));
        assertTrue(splash.get().isFinishing());

        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertFalse(clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty());
        // The splash's forced unlock: the home screen hides its unlock-all button.
        assertTrue(PurchaseUnlocker.isAllLocked(app));
        MainActivity main = openHome(toHome);
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_unlockall).getVisibility());
    }

    @Test
    public void cameraCardOpensTheCameraWhenThePermissionIsGranted() {
        shadowOf(app).grantPermissions(CAMERA);
        openHome(null).findViewById(R.id.maincambutton).performClick();
        assertEquals(ImageCameraActivity.class.getName(), screen(next()));
    }

    @Test
    public void cameraCardDeniedShowsThePermissionDialogAndAToast() {
        shadowOf(app).denyPermissions(CAMERA);
        MainActivity main = openHome(null);
        main.findViewById(R.id.maincambutton).performClick();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next()).setup().get();
        dexter.onRequestPermissionsResult(42, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        idle(0);

        assertTrue(main.dialog.isShowing());
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void editCardAsksForStorageThenSendsThePickedPhotoToTheEditor() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        MainActivity main = openHome(null);
        main.findViewById(R.id.editbutton).performClick();
        assertArrayEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Refused: the picker stays closed.
        main.onRequestPermissionsResult(124, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertNull(next());

        // Granted: the annotated request runs again and opens the picker.
        shadowOf(app).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(124, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(AlbumActivity.class.getName(), screen(next()));

        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(photo("a.png", 20));
        picked.add(photo("b.png", 40));
        AlbumActivity.sResult.onAction(picked);
        assertEquals(ImageHandleActivity.class.getName(), screen(next()));
        // The last of several picked photos is the one edited.
        assertEquals(40, CropHolder.bitmap.getWidth());
    }

    @Test
    public void instagramCardSendsThePickedPhotoToTheSquareComposer() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = openHome(null);
        main.findViewById(R.id.instagrambutton).performClick();
        assertEquals(AlbumActivity.class.getName(), screen(next()));

        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(photo("c.png", 30));
        AlbumActivity.sResult.onAction(picked);
        assertEquals(CollageComposeSingleActivity.class.getName(), screen(next()));
        assertNull(CropHolder.bitmap);
    }

    @Test
    public void emptyPickOpensNothing() {
        shadowOf(app).grantPermissions(STORAGE);
        openHome(null).findViewById(R.id.editbutton).performClick();
        next();
        AlbumActivity.sResult.onAction(new ArrayList<>());
        assertNull(next());
    }

    @Test
    public void settingsAndStoreButtonsOpenTheirScreens() {
        MainActivity main = openHome(null);
        main.findViewById(R.id.mainsettingbutton).performClick();
        assertEquals(AppConfigsActivity.class.getName(), screen(next()));
        main.findViewById(R.id.storebutton).performClick();
        assertEquals(StoreActivity.class.getName(), screen(next()));
    }

    @Test
    public void unlockAllShowsTheOfferWhoseButtonStartsThePurchase() {
        MainActivity main = openHome(null);
        main.findViewById(R.id.unlockallbutton).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        TextView description = findText(offer.getWindow().getDecorView(), "Free to access all future features.");
        assertNotNull(description);

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // Play billing is not there: the purchase fails, the progress closes, nothing is unlocked.
        idle(100);
        assertFalse(progress.isShowing());
        assertFalse(PurchaseUnlocker.isAllLocked(app));
    }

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
        idle(900);
        assertNull(ShadowDialog.getLatestDialog());
        idle(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Coming back to home in the same run (the share screen's home button) counts no opening.
        int opened = PurchaseUnlocker.getOpenAppNum(app);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        idle(1100);
        assertEquals(opened, PurchaseUnlocker.getOpenAppNum(app));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        again.pause().stop().destroy();
    }

    @Test
    public void iconSlotRotatesTheLocalAdsEveryThreeSeconds() throws Exception {
        String icon = "file:///android_asset/purchase/FILTER/purchase_c3.jpg";
        PrefsHelper.putString(app, "currentAdsconfiginfo", "{\"" + app.getPackageName() + "\":{"
                + "\"adtitle\":\"AD\",\"adimage_new\":\"" + icon + "\",\"adurl\":\"com.example.one\","
                + "\"adcontent\":\"One Cam\",\"needCircle\":false,"
                + "\"adtitle2\":\"AD\",\"adimage2_new\":\"" + icon + "\",\"adurl2\":\"com.example.two\","
                + "\"adcontent2\":\"Two Cam\",\"needCircle2\":false}}");
        Robolectric.buildActivity(splashScreenActivity.class).setup();
        idle(1100);
        PurchaseUnlocker.setForceLock(app, false);
        MainActivity main = openHome(next());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.localadscontainer)).getChildCount());

        // The slot's text follows the icon shown, switching every 3 s (on the timer's own clock).
        TextView text = main.findViewById(R.id.adstextview);
        long first = nextChange(text);
        String shown = text.getText().toString();
        long second = nextChange(text);
        assertTrue(second - first > 2500);
        assertEquals(new HashSet<>(Arrays.asList("One Cam", "Two Cam")),
                new HashSet<>(Arrays.asList(shown, text.getText().toString())));
    }

    private static long nextChange(TextView text) throws InterruptedException {
        String before = text.getText().toString();
        long start = System.currentTimeMillis();
        while (text.getText().toString().equals(before)) {
            assertTrue(System.currentTimeMillis() - start < 4000);
            Thread.sleep(50);
            idle(0);
        }
        return System.currentTimeMillis();
    }

    @Test
    public void backLeavesTheHomeScreen() {
        MainActivity main = openHome(null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
