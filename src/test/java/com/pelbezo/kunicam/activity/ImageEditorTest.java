/*
 * Tests the photo editor by filling CropHolder's static bitmap and pending config, building the
 * editor activity, and reading the config string from its image GL view after taps on tabs, lists,
 * seek bars and panels. open must run before any view lookup, because activity is set only there.
 * clearSession runs before and after each test so that statics and settings do not carry over.
 * Native graphics mode gives real bitmaps, from which the saved JPEG is written and decoded.
 * Screens the editor starts, such as crop, the permission request and share, are read back through
 * nextIntent, and the crop screen is driven directly before the editor resumes.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbezo.kunicam.Steps.clearSession;
import static com.pelbezo.kunicam.Steps.find;
import static com.pelbezo.kunicam.Steps.idle;
import static com.pelbezo.kunicam.Steps.nextIntent;
import static com.pelbezo.kunicam.Steps.tapItem;
import static com.pelbezo.kunicam.Steps.touch;
import static com.pelbezo.kunicam.Steps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.karumi.dexter.DexterActivity;
import com.pelbezo.kunicam.view.BlendFilterExtraFunctionView;
import com.pelbezo.kunicam.view.LooupFilterListViewContainer;
import com.pelbezo.kunicam.view.WaterMarkDateContainerView;

import galdevio.camera.com.adslib.purchase.AppPurchaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import galdevio.camera.com.commonlib.TwoLineSeekBar;
import unnamed.CropHolder;
import unnamed.FilterAdapter;
import unnamed.FilterCatalog;
import unnamed.FilterConfig;
import unnamed.FilterHeader;
import unnamed.FilterItem;
import unnamed.FilterType;
import unnamed.PurchaseUnlocker;
import unnamed.SettingsStore;

/** The editor, its date stamp, crop and save, driven through the screens with a photo made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ImageEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ImageHandleActivity> controller;
    private ImageHandleActivity activity;

    @Before
    public void setUp() {
        clearSession();
    }

    @After
    public void tearDown() {
        clearSession();
    }

    /**
     * The photo is one solid colour; setup() runs create, start and resume, and the editor takes
     * both CropHolder fields during that, so they are set before the build.
     */
    private void open(int width, int height, FilterConfig config) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        CropHolder.bitmap = photo;
        CropHolder.pendingFilterConfig = config;
        controller = Robolectric.buildActivity(ImageHandleActivity.class).setup();
        activity = controller.get();
        idle(100);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String config() {
        return this.<ImageGLSurfaceView>view(R.id.imageFilterGlView).getCurrentConfig();
    }

    private void click(int id) {
        view(id).performClick();
        // idle(100) follows each click, longer than the camera tests' 10 ms, so that the editor's
        // posted work can finish.
        idle(100);
    }

    /** Touches the bar at a fraction of its track (the thumb radius is 8 dp on each side). */
    private static void touchBar(TwoLineSeekBar bar, float fraction) {
        // At density 3 the inset is 24 px, so on a bar W px wide with no padding, a fraction of
        // 0.3 lands at 24 + (W − 48) × 0.3.
        float inset = 8 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + inset;
        float right = bar.getWidth() - bar.getPaddingRight() - inset;
        float x = left + (right - left) * fraction;
        // A y of 5 px keeps the touch inside the bar's height.
        touch(bar, MotionEvent.ACTION_DOWN, x, 5);
        touch(bar, MotionEvent.ACTION_UP, x, 5);
        idle(100);
    }

    @Test
    public void opensWithThePhotoAndTheConfigHandedOver() {
        FilterConfig handed = new FilterConfig();
        handed.setLookup("lookup/lookup_fuji2.jpg");
        open(60, 40, handed);

        ImageGLSurfaceView gl = view(R.id.imageFilterGlView);
        assertEquals(60, gl.getImageWidth());
        assertEquals(40, gl.getImageheight());
        assertTrue(config().contains("@adjust lut lookup/lookup_fuji2.jpg 100"));
        // The editor clears the pending config once it has taken it.
        assertNull(CropHolder.pendingFilterConfig);
        // The ratio string is the photo's width to its height, so the GL view keeps the photo's
        // shape.
        assertEquals("60:40", ((ConstraintLayout.LayoutParams) gl.getLayoutParams()).dimensionRatio);
        // the lookup list opens first, its thumbnails made from the photo
        assertEquals(View.VISIBLE, view(R.id.filterlistviewnew).getVisibility());
        assertNotNull(this.<LooupFilterListViewContainer>view(R.id.filterlistviewnew).smallBitmap);

        // a finger on the image shows the original until it lifts
        View origin = view(R.id.originImageView);
        ViewGroup root = (ViewGroup) origin.getParent();
        touch(origin, MotionEvent.ACTION_DOWN, 10, 10);
        // A later child index draws above earlier ones, so the down brings the original above the
        // filtered view and the up puts the filtered view back on top.
        assertTrue(root.indexOfChild(origin) > root.indexOfChild(gl));
        touch(origin, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(root.indexOfChild(gl) > root.indexOfChild(origin));
    }

    @Test
    public void aPickInEachCategoryReachesTheRenderer() {
        open(60, 40, null);
        // Positions found in these lists are tapped in the editor's lists, so the two must hold
        // the same rows.
        FilterCatalog.FilterLists lists = FilterCatalog.FilterLists.instance;

        LooupFilterListViewContainer lookups = view(R.id.filterlistviewnew);
        int i = find(lists.getLookupFilters(), 1, false);
        tapItem(lookups.secondaryRecyclerView, i);
        assertTrue(config().contains("@adjust lut " + lists.getLookupFilters().get(i).path + " 100"));

        // Each row holds the tab button, the list to tap, its items and the config prefix of that
        // effect; the space after the path in the check stops a longer path from matching.
        Object[][] categories = {
                {R.id.leakButton2, R.id.leaklistview, lists.getLightLeakFilters(), "@blend screen "},
                {R.id.dustbutton2, R.id.imagedustlistview2, lists.getDustFilters(), "@blend screen "},
                {R.id.gradientButton2, R.id.imagegradientlistview, lists.getGradientFilters(), "@blend overlay "},
        };
        for (Object[] c : categories) {
            click((Integer) c[0]);
            @SuppressWarnings("unchecked") ArrayList<FilterItem> items = (ArrayList<FilterItem>) c[2];
            int at = find(items, 1, false);
            tapItem(view((Integer) c[1]), at);
            assertTrue(config(), config().contains(c[3] + items.get(at).path + " "));
        }

        click(R.id.colorButton2);
        tapItem(view(R.id.colorlistview), find(lists.getColorFilters(), 1, false));
        assertTrue(config().contains("@pixblend overlay "));

        click(R.id.threedButton2);
        // The 3D entry is written by its index, so position 1 gives "@threed 1 50" with the
        // default strength.
        tapItem(view(R.id.threedlistview2), 1);
        assertTrue(config().contains("@threed 1 50"));

        // The mask's 0.5 default is set before the string is rebuilt, so the first mask shows.
        click(R.id.lomomaskbutton2);
        ArrayList<FilterItem> masks = lists.getMaskFilters();
        int first = find(masks, 1, false);
        tapItem(view(R.id.lomomasklistview), first);
        assertTrue(config(), config().contains("@krblend multiply " + masks.get(first).path + " 50"));
    }

    @Test
    public void anAdjustToolRetargetsTheSeekBar() {
        open(60, 40, null);
        click(R.id.adjustButton2);
        ArrayList<FilterItem> tools = FilterCatalog.FilterLists.instance.getAdjFilters();
        int contrast = 0;
        // A linear search for the contrast tool; a list without one would end in
        // IndexOutOfBoundsException.
        while (tools.get(contrast).type != FilterType.CONTRAST) {
            contrast++;
        }
        tapItem(view(R.id.adjustlistview2), contrast);
        TwoLineSeekBar bar = view(R.id.filterSeekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // contrast runs 0.5..2 in steps of 0.01: the middle of the bar is 1.25
        touchBar(bar, 0.5f);
        assertTrue(config(), config().contains("@adjust contrast 1.25"));
        // The label above the bar shows the same value the config uses.
        assertEquals("1.25", this.<TextView>view(R.id.showProgressTextView).getText().toString());

        // leaving the adjust tab hides the bar
        click(R.id.leakButton2);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Opens the leak tab and picks its first free leak; returns its position. */
    private int pickFirstFreeLeak() {
        click(R.id.leakButton2);
        int at = find(FilterCatalog.FilterLists.instance.getLightLeakFilters(), 1, false);
        tapItem(view(R.id.leaklistview), at);
        return at;
    }

    @Test
    public void tappingThePickedLeakAgainOpensTheBlendPanel() {
        open(60, 40, null);
        int at = pickFirstFreeLeak();
        RecyclerView leaks = view(R.id.leaklistview);
        String path = FilterCatalog.FilterLists.instance.getLightLeakFilters().get(at).path;
        // A second tap on the picked leak opens the panel instead of picking again.
        tapItem(leaks, at);

        BlendFilterExtraFunctionView panel = view(R.id.blendfilterextrafuncview);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(FilterType.LightLeak.curString, panel.nameTextView.getText().toString());
        // SCREEN is the leak's starting mode, matching "@blend screen" in the pick tests.
        assertEquals("SCREEN", panel.typeButton.getText().toString());

        panel.typeButton.performClick();
        assertEquals("LIGHTEN", panel.typeButton.getText().toString());
        // Changing the mode keeps the leak's strength at 70.
        assertTrue(config().contains("@blend lighten " + path + " 70"));

        touchBar(panel.strengthSeekBar, 0.3f);
        assertTrue(config(), config().contains("@blend lighten " + path + " 30"));

        // A third tap closes the panel.
        tapItem(leaks, at);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void theDateStampFollowsEachControlAndTheDateFromSettings() {
        // The stored month counts from zero, since 11 shows as 12 in "12/31/1998".
        SettingsStore.setYear(app, "1998");
        SettingsStore.setMonth(app, 11);
        SettingsStore.setDay(app, 31);
        // In the config below, the stamp's first two numbers, 390 and 190, are each 10 less than
        // this photo's width and height.
        open(400, 200, null);
        click(R.id.dateButton2);
        WaterMarkDateContainerView stamp = view(R.id.watermarkcontainerview);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // "None" means no date is shown, and no watermark is in the config yet.
        assertEquals("None", stamp.dateTextView.getText().toString());
        assertFalse(config().contains("@watermark"));

        // the first change also switches the date on, in its first format
        tapItem(stamp.colorRecyclerView, 0);
        assertEquals("12/31/1998", stamp.dateTextView.getText().toString());
        assertTrue(config(), config().contains("@watermark 390 190 10 #FF000000 \"\" \"12/31/1998\""));
        TextView preview = view(R.id.timetextview);
        assertEquals("12/31/1998", preview.getText().toString());

        // Font row 5 puts its file name in quotes just before the date text.
        tapItem(stamp.fontRecyclerView, 5);
        assertTrue(config().contains("\"Lobster 1.4.otf\" \"12/31/1998\""));

        // Moving the scale bar to its far end raises the third watermark number from 10 to 30.
        touchBar(stamp.scaleSeekBar, 1f);
        assertTrue(config().contains("@watermark 390 190 30 "));

        stamp.dateTextView.performClick();
        // The format picker opens as a popup whose content is a ListView with 13 rows, "None" at
        // row 0.
        ListView formats = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(13, formats.getAdapter().getCount());
        // A null view is enough for the list's item click; row 5 is the year-first format.
        formats.performItemClick(null, 5, 5);
        assertEquals("1998/12/31", stamp.dateTextView.getText().toString());
        assertTrue(config().contains("\"1998/12/31\""));

        stamp.dateTextView.performClick();
        formats = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        formats.performItemClick(null, 0, 0);
        assertEquals("None", stamp.dateTextView.getText().toString());
        assertFalse(config().contains("@watermark"));
        // Choosing None also hides the preview text on the image.
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void randomAppliesANewLeakVignetteContrastAndLookup() throws Exception {
        open(60, 40, null);
        click(R.id.dateButton2);
        // Colour row 0 switches the stamp on, so the test can check that random leaves it alone.
        tapItem(this.<WaterMarkDateContainerView>view(R.id.watermarkcontainerview).colorRecyclerView, 0);
        // Everything from "@watermark" onward is kept to compare with the end of the string after
        // random.
        String stamp = config().substring(config().indexOf("@watermark"));
        int at = pickFirstFreeLeak();
        RecyclerView leaks = view(R.id.leaklistview);
        ArrayList<FilterItem> items = FilterCatalog.FilterLists.instance.getLightLeakFilters();
        String label = items.get(at).label;
        LooupFilterListViewContainer lookups = view(R.id.filterlistviewnew);
        // Row counts are taken before random so that any row added or dropped would show.
        int leakRows = leaks.getAdapter().getItemCount();
        int lookupRows = lookups.secondaryAdapter.getItemCount();

        // Two presses, so the checks cover random applied on top of a random result, not only on
        // top of the first pick.
        click(R.id.randombutton);
        click(R.id.randombutton);
        String config = config();
        // The pattern allows only a lookup at 100, then contrast at 1.3 or 1.15, then optionally
        // further effects.
        assertTrue(config, config.matches("@adjust lut lookup/\\S+ 100 @adjust contrast 1\\.(3|15)( .*)?"));
        // the date stamp stays as it was set
        assertTrue(config, config.endsWith(" " + stamp));
        // The lists keep every row and header, the highlight stays on the leak picked, and the
        // lookup list has the editor's config for its thumbnails.
        assertEquals(leakRows, leaks.getAdapter().getItemCount());
        assertEquals(lookupRows, lookups.secondaryAdapter.getItemCount());
        assertTrue(items.get(1) instanceof FilterHeader);
        View row = leaks.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(label, ((TextView) row.findViewById(R.id.item_filter_label)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_filter_selected).getVisibility());
        // filterConfig is private in FilterAdapter; reading it shows that the thumbnails use the
        // same config as the renderer.
        Field held = FilterAdapter.class.getDeclaredField("filterConfig");
        held.setAccessible(true);
        assertEquals(config, ((FilterConfig) held.get(lookups.secondaryAdapter)).buildConfigString());
    }

    @Test
    public void cropWithARatioAndRotationComesBackToTheEditor() {
        open(60, 40, null);
        click(R.id.cropButton2);
        Intent intent = nextIntent();
        assertEquals(ImageCropActivity.class.getName(), intent.getComponent().getClassName());

        // The editor is paused, as it is behind the crop screen, and resumed below to take the
        // result.
        controller.pause();
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        // The 2:3 ratio button, then three rotations.
        crop.findViewById(R.id.twothreebutton).performClick();
        for (int i = 0; i < 3; i++) {
            crop.findViewById(R.id.rotatebutton).performClick();
        }
        crop.findViewById(R.id.surebutton).performClick();
        assertTrue(crop.isFinishing());
        // three quarter turns, 270 degrees: upright, 40x60 is itself 2:3
        assertEquals(40, CropHolder.bitmap.getWidth());
        assertEquals(60, CropHolder.bitmap.getHeight());

        // On resume the editor takes the cropped CropHolder.bitmap, and its size and ratio change
        // to 40 × 60.
        controller.resume();
        idle(100);
        ImageGLSurfaceView gl = view(R.id.imageFilterGlView);
        assertEquals(40, gl.getImageWidth());
        assertEquals(60, gl.getImageheight());
        assertEquals("40:60", ((ConstraintLayout.LayoutParams) gl.getLayoutParams()).dimensionRatio);
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void saveWritesAJpegAndOpensTheShareScreen() throws Exception {
        grantStorage();
        open(60, 40, null);
        click(R.id.savebutton);
        // A one-element array lets the lambda store the intent, because a lambda may not assign to
        // a local variable but may assign to an array slot.
        Intent[] share = new Intent[1];
        // Polls until the share intent has been started.
        waitFor(() -> (share[0] = nextIntent()) != null);
        assertEquals(PhotoShareActivity.class.getName(), share[0].getComponent().getClassName());
        // The extra holds a file URI whose path is the saved JPEG.
        File saved = new File(Uri.parse(share[0].getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // A decoded width of 60 shows that the saved picture keeps the photo's size.
        assertEquals(60, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        // The spinner field is cleared once saving ends.
        assertNull(activity.progressDialog);
    }

    @Test
    public void aFailedSaveClosesTheSpinnerAndStaysInTheEditor() throws Exception {
        grantStorage();
        // a file where the pictures folder should be: the JPEG cannot be written
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Files.delete(pictures.toPath());
        Files.createFile(pictures.toPath());
        open(60, 40, null);
        click(R.id.savebutton);
        // The spinner shows at once and is cleared after the write fails.
        assertNotNull(activity.progressDialog);
        waitFor(() -> activity.progressDialog == null);
        // No share screen starts after a failure.
        assertNull(nextIntent());
    }

    @Test
    public void saveAfterTheRationaleAsksForStorageAgain() {
        // Storage is not granted in this test, and the rationale flag sends the request through
        // the rationale path.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        open(60, 40, null);
        click(R.id.savebutton);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextIntent()).setup().get();
        idle(0);
        // The denial toast is already showing before the request is answered.
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
        // Both permissions are answered as denied.
        dexter.onRequestPermissionsResult(42, shadowOf(dexter).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void aLockedItemInUseBlocksSavingAndThePanelsButtonsRunTheirFlows() {
        grantStorage();
        open(60, 40, null);
        // a locked colour stays locked: video reward is off and no reward ad is ready
        click(R.id.colorButton2);
        ArrayList<FilterItem> colours = FilterCatalog.FilterLists.instance.getColorFilters();
        // Passing true must yield a locked colour for the lock views below to show.
        int locked = find(colours, 1, true);
        String id = colours.get(locked).getId();
        tapItem(view(R.id.colorlistview), locked);
        AppPurchaseView panel = view(R.id.apppurchaseview);
        // savelockview shows while a locked item is in use.
        assertEquals(View.VISIBLE, view(R.id.savelockview).getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());

        click(R.id.savebutton);
        // Saving is refused with the unlock message and starts no screen.
        assertEquals(app.getString(R.string.please_unlock_all), ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());

        // Watch-ad: no reward ad loads here, and the failed one unlocks the item for 24 h, not for good.
        panel.watchVideoButton.performClick();
        idle(100);
        assertTrue(PurchaseUnlocker.isLockedWithDefaultWindow(app, id, id));
        assertFalse(PurchaseUnlocker.isFilterLockedWithin(app, null, id, 0));
        // Rate-us: the item for good, and the store page opens.
        panel.rateUsButton.performClick();
        // Rate-us turns this query from false to true, which watch-ad alone did not.
        assertTrue(PurchaseUnlocker.isFilterLockedWithin(app, null, id, 0));
        // The intent's data is the store page built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), nextIntent().getDataString());
        // Unlock-all: billing answers unpaid.
        panel.unlockAllButton.performClick();
        idle(100);
        // isAllLocked returns false after billing answers unpaid.
        assertFalse(PurchaseUnlocker.isAllLocked(app));
    }

    @Test
    public void aGroupTapJumpsTheLookupListToThatGroup() {
        open(60, 40, null);
        LooupFilterListViewContainer lookups = view(R.id.filterlistviewnew);
        ArrayList<FilterItem> items = FilterCatalog.FilterLists.instance.getLookupFilters();
        int fuji = 0;
        // A linear search for the first label starting with "FUJI"; a list without one would end
        // in IndexOutOfBoundsException.
        while (!items.get(fuji).label.startsWith("FUJI")) {
            fuji++;
        }
        // The test expects row 1 of the group list to lead to the FUJI group.
        lookups.primaryRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        // two past the group's first filter is brought into view
        assertNotNull(lookups.secondaryRecyclerView.findViewHolderForAdapterPosition(fuji + 2));
        // Position 2 no longer being bound shows that the list has scrolled away from its top.
        assertNull(lookups.secondaryRecyclerView.findViewHolderForAdapterPosition(2));
    }
}
