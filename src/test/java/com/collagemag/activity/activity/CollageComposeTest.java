/*
 * Drives the square collage composer with Robolectric and native graphics: photos come either from
 * the album picker's static result callback after a home card click, or from a red bitmap handed
 * straight to the composer's start method. Tests read the composer's fields and the saved file's
 * pixels, comparing colours with a tolerance, and follow each screen hand-off through the next
 * started intent.
 */
package com.collagemag.activity.activity;

import static com.pelbezo.kunicam.Steps.forgetFileProviderFolders;
import static com.pelbezo.kunicam.Steps.idle;
import static com.pelbezo.kunicam.Steps.nextIntent;
import static com.pelbezo.kunicam.Steps.photo;
import static com.pelbezo.kunicam.Steps.touch;
import static com.pelbezo.kunicam.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.collagemag.activity.activity.store.StoreActivity;
import com.lorsatec.shareinstagram.ColorScrollView;
import com.lorsatec.shareinstagram.HandleBmpView;
import com.pelbezo.kunicam.activity.MainActivity;
import com.pelbezo.kunicam.activity.PhotoShareActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import unnamed.PurchaseUnlocker;

/** Home collage cards -> album picker -> square composer -> share screen; the composer's views; the store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageComposeTest {
    /**
     * One colour per picked photo, by index; pickFromHome can therefore pick at most five.
     */
    private static final int[] PHOTO_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};

    /** Clicks a home card, answers the album picker with that many 3:2 photos, returns the composer. */
    private static CollageComposeSingleActivity pickFromHome(int cardId, int count) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(cardId).performClick();
        assertEquals(AlbumActivity.class.getName(), nextIntent().getComponent().getClassName());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each photo is 300 by 200 and a single colour, so any pixel of it tells which photo
            // landed where.
            picked.add(photo("photo" + i, 300, 200, PHOTO_COLORS[i]));
        }
        // Calling the picker's static callback directly delivers the choice without building the
        // picker screen.
        AlbumActivity.sResult.onAction(picked);
        Intent composer = nextIntent();
        assertEquals(CollageComposeSingleActivity.class.getName(), composer.getComponent().getClassName());
        return Robolectric.buildActivity(CollageComposeSingleActivity.class, composer).setup().get();
    }

    /**
     * Makes a one-colour red photo of the given size, starts the composer from a throwaway host
     * activity, and builds the composer from the intent that start call queued.
     */
    private static CollageComposeSingleActivity composerWith(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CollageComposeSingleActivity.start(host, photo, null);
        CollageComposeSingleActivity activity = Robolectric.buildActivity(CollageComposeSingleActivity.class, nextIntent()).setup().get();
        // Runs the tasks already posted on the main looper before the caller reads the views.
        idle(0);
        return activity;
    }

    /**
     * Per-channel difference under 12 on red, green and blue; alpha is ignored, leaving room for
     * resampling and encoding to shift colours slightly.
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    @Test
    public void singleCollageComposesPickedPhotoSavesItAndOpensShareScreen() throws Exception {
        // The saved file is shared through FileProvider, so its folder cache is cleared first for
        // this test's app folders.
        forgetFileProviderFolders();
        CollageComposeSingleActivity composer = pickFromHome(R.id.singlecollagebutton, 1);
        idle(0);
        ColorScrollView colors = composer.colorScrollView;
        // 9.5 cells across and half a cell down is the centre of column 9 in row 0, which is
        // colour index 9.
        touch(colors, MotionEvent.ACTION_DOWN, colors.cellWidth * 9.5f, colors.cellHeight * 0.5f);
        touch(colors, MotionEvent.ACTION_UP, colors.cellWidth * 9.5f, colors.cellHeight * 0.5f);
        composer.findViewById(R.id.compose_save).performClick();

        Intent[] share = new Intent[1];
        // Saving finishes off the main thread, so the share intent is polled for instead of read
        // at once.
        waitFor(() -> (share[0] = nextIntent()) != null);
        assertEquals(PhotoShareActivity.class.getName(), share[0].getComponent().getClassName());
        File saved = new File(Uri.parse(share[0].getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        Bitmap square = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(1080, square.getWidth());
        assertEquals(1080, square.getHeight());
        // The 3:2 photo is fitted across the square; the picked colour fills above and below it.
        assertTrue(near(CollageComposeSingleActivity.BACKGROUND_COLORS[9], square.getPixel(540, 20)));
        assertTrue(near(Color.RED, square.getPixel(540, 540)));

        PhotoShareActivity shareScreen = Robolectric.buildActivity(PhotoShareActivity.class, share[0]).setup().get();
        assertEquals(View.VISIBLE, shareScreen.shareBtns.getVisibility());
    }

    @Test
    public void multiCollageLaysPickedPhotosInTheSmallestSquareGridOfEqualCells() throws Exception {
        pickFromHome(R.id.multicollagebutton, 5);
        // Five photos: 3 columns of 360 px cells, 2 rows, a free last cell, a margin around each photo.
        Bitmap grid = CollageComposeSingleActivity.pendingBitmap;
        assertEquals(1080, grid.getWidth());
        // Three columns of 360 need two rows for five photos, so the grid is 2 × 360 = 720 high,
        // not square.
        assertEquals(720, grid.getHeight());
        for (int i = 0; i < 5; i++) {
            // Photo i sits in column i % 3 and row i / 3; photo 4, for example, starts at x 360, y
            // 360.
            int x = (i % 3) * 360;
            int y = (i / 3) * 360;
            assertTrue(near(PHOTO_COLORS[i], grid.getPixel(x + 180, y + 180)));
            // Two pixels in from a cell corner is inside the margin, which stays transparent.
            assertEquals(Color.TRANSPARENT, grid.getPixel(x + 2, y + 2));
        }
        // 900, 540 is the centre of the sixth cell, column 2 of row 1, which has no photo.
        assertEquals(Color.TRANSPARENT, grid.getPixel(900, 540));
    }

    @Test
    public void touchOnColorGridPicksTheCellUnderTheFinger() {
        CollageComposeSingleActivity composer = composerWith(200, 100);
        ColorScrollView colors = composer.colorScrollView;
        float w = colors.cellWidth;
        float h = colors.cellHeight;
        touch(colors, MotionEvent.ACTION_DOWN, w * 3.5f, h * 1.5f);
        // 3.5 cells across and 1.5 down is column 3 of row 1; index 13 = 1 × 10 + 3 implies ten
        // colours per row.
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[13], composer.backgroundColor);
        touch(colors, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f);
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[0], composer.backgroundColor);
        // UP carries no position, and a touch below the grid is outside it: neither picks.
        touch(colors, MotionEvent.ACTION_UP, w * 5.5f, h * 0.5f);
        // y = 2h + 5 is just below row 1, so the grid has two rows.
        touch(colors, MotionEvent.ACTION_DOWN, w * 5.5f, h * 2 + 5);
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[0], composer.backgroundColor);

        // The current-colour swatch paints a rounded rect in the picked colour.
        View swatch = composer.currentColorView;
        Bitmap drawn = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(drawn));
        // The swatch is drawn into a bitmap by hand; its centre holds the picked colour and its
        // corner stays transparent because of the rounding.
        assertEquals(CollageComposeSingleActivity.BACKGROUND_COLORS[0], drawn.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(0, 0));
    }

    @Test
    public void photoIsFittedInTheSquareMovesWithTheFingerAndRendersAtTheAskedWidth() {
        CollageComposeSingleActivity composer = composerWith(200, 100);
        HandleBmpView view = composer.handleBmpView;
        float side = view.getWidth();
        assertEquals(side, view.getHeight(), 0f);
        // Fitting by width: the 200-wide photo scales by side/200, its height becomes side/2, and
        // centring leaves side/4 above it.
        assertEquals(side / 200f, view.scale, 1e-4f);
        assertEquals(0f, view.offset.x, 1e-3f);
        assertEquals(side / 4f, view.offset.y, 1e-3f);

        // One finger drags the photo: a quarter of the side down puts it at the bottom.
        touch(view, MotionEvent.ACTION_DOWN, side / 2, side / 2);
        touch(view, MotionEvent.ACTION_MOVE, side / 2, side * 3 / 4);
        touch(view, MotionEvent.ACTION_UP, side / 2, side * 3 / 4);
        // Dragging down by side/4 moves the offset from side/4 to side/2, so the photo's bottom
        // meets the square's.
        assertEquals(side / 2f, view.offset.y, 1e-3f);

        // At 300 wide the photo covers y 150 to 300: y 200 is red, y 100 is the empty top.
        Bitmap rendered = view.renderBitmap(300);
        assertEquals(300, rendered.getWidth());
        assertEquals(300, rendered.getHeight());
        assertEquals(Color.RED, rendered.getPixel(150, 200));
        assertEquals(Color.TRANSPARENT, rendered.getPixel(150, 100));
    }

    @Test
    public void storeBuyStartsThePurchaseFlowWhichBillingAnswersUnpaid() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.storebutton).performClick();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, nextIntent()).setup().get();
        assertEquals("$1.49", store.priceView.getText().toString());

        store.buyButton.performClick();
        // Tapping buy shows a progress dialog at once; after 100 ms of looper time the billing
        // answer has arrived and the dialog is gone.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle(100);
        assertFalse(progress.isShowing());
        assertFalse(PurchaseUnlocker.isAllLocked(store));
        assertTrue(store.buyButton.isEnabled());
    }
}
