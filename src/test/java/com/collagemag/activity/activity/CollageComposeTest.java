package com.collagemag.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.collagemag.activity.activity.store.StoreActivity;
import com.lorsatec.shareinstagram.ColorScrollView;
import com.lorsatec.shareinstagram.HandleBmpView;
import com.pelbezo.kunicam.activity.MainActivity;
import com.pelbezo.kunicam.activity.PhotoShareActivity;
import com.pelbezo.kunicam.activity.PhotoShareActivityTest;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollageLauncher;
import unnamed.PurchaseUnlocker;

/** Home collage cards -> album picker -> square composer -> share screen; the store; the composer's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageComposeTest {
    private static final int[] PHOTO_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.BLACK, Color.WHITE, Color.GRAY};

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static AlbumFile photoFile(Activity activity, String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(300, 200, color).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(file.getPath());
        albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
        return albumFile;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a home card, answers the album picker with the given photos, returns the composer. */
    private static CollageComposeSingleActivity pickFromHome(int cardId, int count) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(cardId).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            picked.add(photoFile(home, "photo" + i, PHOTO_COLORS[i]));
        }
        AlbumActivity.sResult.onAction(picked);
        Intent composer = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageComposeSingleActivity.class.getName(), composer.getComponent().getClassName());
        return Robolectric.buildActivity(CollageComposeSingleActivity.class, composer).setup().get();
    }

    private static CollageComposeSingleActivity composerWith(Bitmap photo) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CollageComposeSingleActivity.start(host, photo, null);
        Intent composer = shadowOf(host).getNextStartedActivity();
        CollageComposeSingleActivity activity = Robolectric.buildActivity(CollageComposeSingleActivity.class, composer).setup().get();
        idle();
        return activity;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    @Test
    public void singleCollageComposesPickedPhotoSavesItAndOpensShareScreen() throws Exception {
        PhotoShareActivityTest.forgetFileProviderFolders();
        CollageComposeSingleActivity composer = pickFromHome(R.id.singlecollagebutton, 1);
        idle();
        ColorScrollView colors = composer.colorScrollView;
        touch(colors, MotionEvent.ACTION_DOWN, colors.cellWidth * 9.5f, colors.cellHeight * 0.5f);
        touch(colors, MotionEvent.ACTION_UP, colors.cellWidth * 9.5f, colors.cellHeight * 0.5f);
        composer.findViewById(R.id.compose_save).performClick();

        Intent share = null;
        for (int i = 0; i < 200 && share == null; i++) {
            Thread.sleep(20);
            idle();
            share = shadowOf(composer).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        Bitmap square = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(1080, square.getWidth());
        assertEquals(1080, square.getHeight());
        // The 3:2 photo is fitted across the square; the picked colour fills above and below it.
        assertTrue(near(CollageComposeSingleActivity.BACKGROUND_COLORS[9], square.getPixel(540, 20)));
        assertTrue(near(Color.RED, square.getPixel(540, 540)));

        PhotoShareActivity shareScreen = Robolectric.buildActivity(PhotoShareActivity.class, share).setup().get();
        assertEquals(View.VISIBLE, shareScreen.shareBtns.getVisibility());
    }

    @Test
    public void multiCollageLaysPickedPhotosInAGridForTheComposer() throws Exception {
        pickFromHome(R.id.multicollagebutton, 3);
        Bitmap grid = CollageComposeSingleActivity.pendingBitmap;
        assertEquals(1080, grid.getWidth());
        assertEquals(1080, grid.getHeight());
        assertTrue(near(Color.RED, grid.getPixel(270, 270)));
        assertTrue(near(Color.GREEN, grid.getPixel(810, 270)));
        assertTrue(near(Color.BLUE, grid.getPixel(270, 810)));
        assertEquals(Color.TRANSPARENT, grid.getPixel(810, 810));
    }

    @Test
    public void gridHasEqualCellsInTheSmallestSquareGrid() {
        int[] columns = {1, 2, 2, 2, 3, 3, 3, 3, 3};
        int[] rows = {1, 1, 2, 2, 2, 2, 3, 3, 3};
        for (int n = 1; n <= 9; n++) {
            List<Bitmap> photos = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                photos.add(solid(40 + 10 * i, 30, PHOTO_COLORS[i]));
            }
            Bitmap grid = CollageLauncher.composeGrid(photos);
            int cell = 1080 / columns[n - 1];
            assertEquals("columns for " + n, columns[n - 1] * cell, grid.getWidth());
            assertEquals("rows for " + n, rows[n - 1] * cell, grid.getHeight());
            for (int i = 0; i < n; i++) {
                int x = (i % columns[n - 1]) * cell;
                int y = (i / columns[n - 1]) * cell;
                assertEquals(PHOTO_COLORS[i], grid.getPixel(x + cell / 2, y + cell / 2));
                assertEquals(Color.TRANSPARENT, grid.getPixel(x + 2, y + 2));
            }
        }
    }

    @Test
    public void touchOnColorGridPicksTheCellUnderTheFinger() {
        CollageComposeSingleActivity composer = composerWith(solid(200, 100, Color.RED));
        ColorScrollView colors = composer.colorScrollView;
        float w = colors.cellWidth;
        float h = colors.cellHeight;
        touch(colors, MotionEvent.ACTION_DOWN, w * 3.5f, h * 1.5f);
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[13], composer.backgroundColor);
        touch(colors, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f);
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[0], composer.backgroundColor);
        // UP carries no position, and a touch below the grid is outside it: neither picks.
        touch(colors, MotionEvent.ACTION_UP, w * 5.5f, h * 0.5f);
        touch(colors, MotionEvent.ACTION_DOWN, w * 5.5f, h * 2 + 5);
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[0], composer.backgroundColor);

        // The current-colour swatch paints a rounded rect in the picked colour.
        View swatch = composer.currentColorView;
        Bitmap drawn = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(drawn));
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[0], drawn.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(0, 0));
    }

    @Test
    public void photoIsFittedInTheSquareAndRendersAtTheAskedWidth() {
        CollageComposeSingleActivity composer = composerWith(solid(200, 100, Color.RED));
        HandleBmpView view = composer.handleBmpView;
        float side = view.getWidth();
        assertEquals(side, view.getHeight(), 0f);
        assertEquals(side / 200f, view.scale, 1e-4f);
        assertEquals(0f, view.offset.x, 1e-3f);
        assertEquals(side / 4f, view.offset.y, 1e-3f);

        Bitmap rendered = view.renderBitmap(300);
        assertEquals(300, rendered.getWidth());
        assertEquals(300, rendered.getHeight());
        assertEquals(Color.RED, rendered.getPixel(150, 150));
        assertEquals(Color.TRANSPARENT, rendered.getPixel(150, 40));
    }

    @Test
    public void storeBuyStartsThePurchaseFlowWhichBillingAnswersUnpaid() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.storebutton).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        assertEquals("$1.49", store.priceView.getText().toString());

        store.buyButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        for (int i = 0; i < 5; i++) {
            idle();
        }
        assertFalse(progress.isShowing());
        assertFalse(PurchaseUnlocker.isAllLocked(store));
        assertTrue(store.buyButton.isEnabled());
    }
}
