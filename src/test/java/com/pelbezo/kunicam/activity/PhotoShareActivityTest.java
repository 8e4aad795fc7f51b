/*
 * Drives the share screen under Robolectric, starting from a real JPEG written to the app's
 * external pictures folder. The tests check the preview, that each share button fires a send
 * intent aimed at one package and carrying the screen's content URI, the chooser, and the toast
 * shown when an app is missing. They also check that the home button resets shared edit state, and
 * the pro and gift buttons. A fresh activity is built before each test, and tap and appOf turn a
 * click into the intent it started and that intent's target app.
 */
package com.pelbezo.kunicam.activity;

import static com.pelbezo.kunicam.Steps.forgetFileProviderFolders;
import static com.pelbezo.kunicam.Steps.idle;
import static com.pelbezo.kunicam.Steps.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CropHolder;
import unnamed.PurchaseUnlocker;

/** The share screen opened on a saved photo, as the editor's save opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoShareActivityTest {
    private PhotoShareActivity activity;

    @Before
    public void openOnSavedPhoto() throws Exception {
        forgetFileProviderFolders();
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "IMG_1.jpg");
        // A 120 by 80 red bitmap saved as JPEG at quality 90; its width of 120 is what the first
        // test reads back from the preview to show the saved file was decoded.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo is handed over as a file URI string under this extra key; the first test
        // checks that the activity's shareImageUri has the content scheme instead, so the screen
        // replaces the file URI before sharing it.
        Intent intent = new Intent(context, PhotoShareActivity.class)
                .putExtra("PhotoShareActivity_ToShareImageUri", Uri.fromFile(photo).toString());
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        activity = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
    }

    /**
     * Share buttons are found by their tag inside the share scroll view; the result is whatever
     * nextIntent yields after the click, which the Instagram test expects to be null when nothing
     * was started.
     */
    private Intent tap(String target) {
        activity.shareScrollView.findViewWithTag(target).performClick();
        return nextIntent();
    }

    /**
     * An explicit intent carries a component rather than a package, so the component's package is
     * the fallback; an intent with neither would throw a NullPointerException here.
     */
    private static String appOf(Intent intent) {
        return intent.getPackage() != null ? intent.getPackage() : intent.getComponent().getPackageName();
    }

    @Test
    public void showsTheSavedPhotoAndBackClosesTheScreen() {
        Bitmap shown = ((BitmapDrawable) activity.sharePreviewStart.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(View.VISIBLE, activity.shareBtns.getVisibility());
        assertEquals(View.GONE, activity.tipsLayout.getVisibility());
        assertEquals("content", activity.shareImageUri.getScheme());

        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel only finishes the screen and starts nothing else.
        assertNull(nextIntent());
    }

    @Test
    public void eachShareTargetSendsTheImageToItsAppAndMoreOpensTheChooser() {
        // Pairs of button tag and expected package; two tags map to the same package, so each
        // check is reported under its tag.
        String[][] targets = {{"sync_facebook", "com.facebook.katana"}, {"sync_twitter", "com.twitter.android"},
                {"sync_tumblr", "com.tumblr"}, {"sync_sina", "com.sina.weibo"}, {"sync_qqzone", "com.qzone"},
                {"sync_qqweibo", "com.tencent.WBlog"}, {"sync_qq", "com.tencent.mobileqq"},
                {"sync_moment", "com.tencent.mm"}, {"sync_wechat", "com.tencent.mm"},
                {"sync_whatsapp", "com.whatsapp"}, {"sync_messenger", "com.facebook.orca"}};
        for (String[] target : targets) {
            Intent sent = tap(target[0]);
            assertEquals(target[0], Intent.ACTION_SEND, sent.getAction());
            assertEquals(target[0], target[1], appOf(sent));
            assertEquals(target[0], activity.shareImageUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // The receiving app can open the content URI only if read permission is granted on the
            // intent.
            assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The share listener closed the spinner.
            assertNull(target[0], activity.mProgress);
        }

        // The catch-all button wraps a plain send in a chooser, so the real send intent is read
        // back from EXTRA_INTENT.
        Intent chooser = tap("sync_more");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(activity.shareImageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void instagramMissingShowsToastElseSharesToIt() {
        // With the package not installed, the click starts nothing and only shows the
        // not-installed toast.
        assertNull(tap("sync_instagram"));
        assertEquals(activity.getString(R.string.shareInstagramNotInstall), ShadowToast.getTextOfLatestToast());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Registering a package of that name with the shadow package manager is enough for the
        // second tap to share to it.
        shadowOf(activity.getPackageManager()).installPackage(instagram);
        Intent sent = tap("sync_instagram");
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals(activity.shareImageUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeClearsTheEditSessionAndReturnsToHome() {
        // Seeds the static crop bitmap and a locked id so the home click has session state to
        // clear; both are static and would otherwise carry into later tests.
        CropHolder.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        PurchaseUnlocker.updateLockedId("lookup_1", true);
        activity.findViewById(R.id.btn_home).performClick();
        Intent home = nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag clears the screens above an existing main screen in the task instead of
        // stacking a new one.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(CropHolder.bitmap);
        assertFalse(PurchaseUnlocker.hasLockedIds());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proOpensTheOfferAndGiftShowsTheLocalAdWhichBackClosesFirst() {
        // Both buttons come with the entry animations, 1.2 s on, as not everything is unlocked.
        idle(1300);
        assertEquals(View.VISIBLE, activity.proButton.getVisibility());
        activity.proButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        activity.adLayoutButton.performClick();
        ViewGroup gift = activity.findViewById(R.id.giftadcontianer);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals(1, gift.getChildCount());
        // Back goes through onKeyDown; while the gift ad is showing, it closes the ad and leaves
        // the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.giftAdManager.isShowing());
        assertFalse(activity.isFinishing());
    }
}
