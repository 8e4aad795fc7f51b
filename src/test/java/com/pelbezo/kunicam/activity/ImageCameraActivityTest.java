/*
 * Drives the camera screen under Robolectric with camera and storage permissions granted. Each
 * check reads one of three results: the config string the camera view reports, the next screen
 * started, or the static CropHolder fields that a capture fills. Every test builds a fresh
 * activity in setUp and takes it down in tearDown, and clearSession runs on both sides so static
 * state from one test cannot reach the next. Helpers find views by id and click with a short idle
 * so posted work runs; reflection or shadows read state that has no public getter. Positions come
 * from FilterCatalog lists and are tapped in the matching RecyclerView, so each expected config
 * text is built from the same item the screen received.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbezo.kunicam.Steps.clearSession;
import static com.pelbezo.kunicam.Steps.find;
import static com.pelbezo.kunicam.Steps.idle;
import static com.pelbezo.kunicam.Steps.nextIntent;
import static com.pelbezo.kunicam.Steps.nextScreen;
import static com.pelbezo.kunicam.Steps.photo;
import static com.pelbezo.kunicam.Steps.tapItem;
import static com.pelbezo.kunicam.Steps.touch;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.wysaid.view.CameraGLSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import galdevio.camera.com.commonlib.TwoLineSeekBar;
import galdevio.camera.com.commonlib.gridview.GridLines;
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView;
import unnamed.ColorFilter;
import unnamed.CropHolder;
import unnamed.FilterCatalog;
import unnamed.FilterConfig;
import unnamed.FilterItem;
import unnamed.PurchaseUnlocker;
import unnamed.SettingsStore;
import unnamed.ThreeDFilter;

/** The camera screen on the camera stand-in: capture, its controls and the seven filter tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ImageCameraActivityTest {
    /**
     * Robolectric's application, used to grant or deny permissions and to read settings and
     * display metrics.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ImageCameraActivity> controller;
    private ImageCameraActivity activity;

    @Before
    public void setUp() {
        clearSession();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume; permissions are granted
        // first so the screen starts with them already held.
        controller = Robolectric.buildActivity(ImageCameraActivity.class).setup();
        activity = controller.get();
        // Lets the work posted during the first resume run before any test looks at views.
        idle(100);
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy run in that order, as on a normal exit, so the screen's own
        // release code runs before the next test builds another activity.
        controller.pause().stop().destroy();
        clearSession();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Each click is followed by idle(10) so that handlers posted by the click have run before the
     * assertions.
     */
    private void click(int id) {
        view(id).performClick();
        idle(10);
    }

    private String config() {
        // The explicit type argument fixes the return type, so getCurrentConfig can be called on
        // the found view.
        return this.<CameraGLSurfaceView>view(R.id.cameraView).getCurrentConfig();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * would throw NoSuchFieldException; setAccessible lets the test read private fields such as
     * flashMode.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static int icon(ImageView view) {
        // The shadow records the resource id the drawable was created from, which lets icons be
        // compared with R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void captureWithEachTimerOpensTheEditorWithThePhotoAndACopyOfTheConfig() {
        // The lookup picked here, before the loop, is what the final assertion finds in the
        // config, so it survives three captures.
        ArrayList<FilterItem> lookups = FilterCatalog.builder.getLookupFilters();
        tapItem(view(R.id.filterlistview2), find(lookups, 1, false));
        // The capture is expected at three quarters of this width by this height; for example, a
        // maximum of 2000 gives 1500 by 2000.
        int size = SettingsStore.getMaxImageSize(app);
        ImageView timer = view(R.id.cameradelaytimeButton);
        TextView counter = view(R.id.delayTimeContainer);
        // delays and nextIcons line up: the timer click at the end of pass i sets the delay for
        // pass i+1, and the third click returns it to the 0 s icon.
        int[] delays = {0, 3, 10};
        int[] nextIcons = {R.drawable.timer_3, R.drawable.timer_10, R.drawable.timer_0};
        for (int i = 0; i < delays.length; i++) {
            // Cleared so that the size assertions read the bitmap this pass produced, not the
            // previous one.
            CropHolder.bitmap = null;
            view(R.id.capturebutton).performClick();
            // A device takes a moment before the countdown's first tick.
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            idle(10);
            if (delays[i] > 0) {
                // The counter rounds up: a 3 s delay shows 3 first; nothing opens before the end.
                assertEquals(String.valueOf(delays[i]), counter.getText().toString());
                // For the 3 s pass this is 2900 ms in, where the counter shows 1 and no screen has
                // started; the following 200 ms takes the clock past the delay.
                idle(delays[i] * 1000L - 100);
                assertEquals("1", counter.getText().toString());
                assertNull(nextScreen());
                idle(200);
            }
            assertEquals(ImageHandleActivity.class.getName(), nextScreen());
            assertEquals(View.GONE, counter.getVisibility());
            assertEquals((int) (size * 0.75f), CropHolder.bitmap.getWidth());
            assertEquals(size, CropHolder.bitmap.getHeight());
            // Different objects with equal config strings show that the editor gets its own copy,
            // so changes there cannot reach the camera's config.
            assertNotSame(activity.getFilterConfig(), CropHolder.pendingFilterConfig);
            assertEquals(config(), CropHolder.pendingFilterConfig.buildConfigString());
            // The timer cycles 0 -> 3 -> 10 -> 0 s.
            timer.performClick();
            assertEquals(nextIcons[i], icon(timer));
        }
        assertTrue(config().contains("@adjust lut lookup/"));
    }

    @Test
    public void eachTabsPickReachesTheRendererAndTheOpenTabClosesThePanel() {
        // The screen opens with the lookup tab.
        assertTrue(view(R.id.filterButton2).isSelected());
        // tabs, lists, items and expected share one index: tab t must show list t, take a pick
        // from items[t] and produce expected[t].
        int[] tabs = {R.id.leakButton2, R.id.filterButton2, R.id.dustbutton2, R.id.threedButton2,
                R.id.gradientButton2, R.id.colorButton2, R.id.lomomaskbutton2};
        int[] lists = {R.id.leaklistcontianer, R.id.filterlistview2, R.id.imagedustlistview2, R.id.threedlistview2,
                R.id.imagegradientlistcontainer, R.id.colorlistcontainer, R.id.lomomaskcontianer};
        Object[] items = {FilterCatalog.builder.getLightLeakFilters(), FilterCatalog.builder.getLookupFilters(),
                FilterCatalog.builder.buildDustFilters(), FilterCatalog.builder.buildThreeDFilters(),
                FilterCatalog.builder.buildGradientFilters(), FilterCatalog.builder.buildColorFilters(),
                FilterCatalog.builder.buildMaskFilters()};
        String[] expected = {"@blend screen %s 70", "@adjust lut %s 100", "@blend screen %s 50", "@threed %s 50",
                "@blend overlay %s 50", "@pixblend overlay %s 255 100", "@krblend multiply %s 50"};
        // Each tab shows its own list only; each pick keeps the earlier ones at their strengths
        // (a lookup pick leaves the light leak's 70); the first mask pick shows at its 0.5 default.
        ArrayList<String> picked = new ArrayList<>();
        for (int t = 0; t < tabs.length; t++) {
            click(tabs[t]);
            assertTrue(view(tabs[t]).isSelected());
            for (int l = 0; l < lists.length; l++) {
                assertEquals(l == t ? View.VISIBLE : View.GONE, view(lists[l]).getVisibility());
            }
            View list = view(lists[t]);
            // Some panels wrap their list in a TypeBtnRecylerView that also holds a type button,
            // so the RecyclerView to tap sits inside it.
            RecyclerView recycler = list instanceof TypeBtnRecylerView ? ((TypeBtnRecylerView) list).recyclerView
                    : (RecyclerView) list;
            @SuppressWarnings("unchecked")
            ArrayList<FilterItem> entries = (ArrayList<FilterItem>) items[t];
            int position = find(entries, 1, false);
            tapItem(recycler, position);
            FilterItem item = entries.get(position);
            String source = item.path;
            // The %s takes the file path for most items, the numeric index for a 3D item and the
            // three channel values for a colour item, so a red of 255 0 0 would give "@pixblend
            // overlay 255 0 0 255 100".
            if (item instanceof ThreeDFilter) {
                source = String.valueOf(((ThreeDFilter) item).index);
            } else if (item instanceof ColorFilter) {
                ColorFilter color = (ColorFilter) item;
                source = color.red() + " " + color.green() + " " + color.blue();
            }
            picked.add(String.format(expected[t], source));
            // Passing the config as the message prints the whole string if the check fails.
            assertTrue(config(), config().contains(picked.get(t)));
        }
        // Checked again after all seven picks, because a later pick could have replaced an earlier
        // effect.
        for (String effect : picked) {
            assertTrue(config(), config().contains(effect));
        }
        // Tapping the open tab closes the panel; tapping it again opens it on that tab.
        View panel = view(R.id.listcontainerview);
        // The panel is open because the loop's last click opened the mask tab.
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.lomomaskbutton2);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(view(R.id.lomomaskbutton2).isSelected());
        click(R.id.lomomaskbutton2);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lomomaskcontianer).getVisibility());
    }

    @Test
    public void typeButtonsCycleTheBlendModeOfTheirEffect() {
        // Only these four tabs have a type button; effects[i] is the config prefix that their
        // blend mode follows.
        int[] tabs = {R.id.leakButton2, R.id.lomomaskbutton2, R.id.gradientButton2, R.id.colorButton2};
        int[] containers = {R.id.leaklistcontianer, R.id.lomomaskcontianer, R.id.imagegradientlistcontainer,
                R.id.colorlistcontainer};
        String[] effects = {"@blend ", "@krblend ", "@blend ", "@pixblend "};
        // A fresh FilterConfig supplies both the default name and the name after one step, so the
        // test follows whatever order FilterConfig cycles through.
        FilterConfig modes = new FilterConfig();
        String[] first = {modes.getLightleakTypeName(), modes.getMaskTypeName(), modes.getGradientTypeName(),
                modes.getColorTypeName()};
        modes.nextLeak();
        modes.nextMask();
        modes.nextGradient();
        modes.nextColor();
        String[] second = {modes.getLightleakTypeName(), modes.getMaskTypeName(), modes.getGradientTypeName(),
                modes.getColorTypeName()};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            TypeBtnRecylerView container = view(containers[i]);
            assertEquals(first[i], container.typeButton.getText().toString());
            // An item is picked first so that the effect, and with it the new mode, appears in the
            // config.
            tapItem(container.recyclerView, 2);
            container.typeButton.performClick();
            assertEquals(second[i], container.typeButton.getText().toString());
            // The button shows the mode in capitals while the config holds it in lower case,
            // followed by a space before the path.
            assertTrue(config(), config().contains(effects[i] + second[i].toLowerCase() + " "));
        }
    }

    @Test
    public void tappingThePickedItemTogglesTheStrengthBarWhichSetsTheStrength() {
        RecyclerView lookups = view(R.id.filterlistview2);
        int position = find(FilterCatalog.builder.getLookupFilters(), 1, false);
        String path = FilterCatalog.builder.getLookupFilters().get(position).path;
        tapItem(lookups, position);
        TwoLineSeekBar bar = view(R.id.filterSeekBar);
        // The first tap only picks the item; the bar stays hidden.
        assertEquals(View.GONE, bar.getVisibility());
        tapItem(lookups, position);
        assertEquals(View.VISIBLE, bar.getVisibility());
        idle(10);
        // A down and an up at half the bar's width set 50, which replaces the lookup's 100 in the
        // config.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 10);
        assertTrue(config(), config().contains("@adjust lut " + path + " 50"));
        tapItem(lookups, position);
        assertEquals(View.GONE, bar.getVisibility());

        // The bar then sets the strength of the effect picked last: here the light leak's.
        click(R.id.leakButton2);
        RecyclerView leaks = ((TypeBtnRecylerView) view(R.id.leaklistcontianer)).recyclerView;
        int leak = find(FilterCatalog.builder.getLightLeakFilters(), 1, false);
        // Two taps again: the first picks, the second opens the bar, which now drives the light
        // leak.
        tapItem(leaks, leak);
        tapItem(leaks, leak);
        idle(10);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 10);
        String leakPath = FilterCatalog.builder.getLightLeakFilters().get(leak).path;
        assertTrue(config(), config().contains("@blend screen " + leakPath + " 50"));
        // The lookup keeps the 50 set earlier, so moving the bar changed only the leak.
        assertTrue(config(), config().contains("@adjust lut " + path + " 50"));
    }

    @Test
    public void aSecondTapOrAPauseDuringTheCountdownLeavesOneCapture() {
        // One timer click sets the 3 s delay.
        click(R.id.cameradelaytimeButton);
        view(R.id.capturebutton).performClick();
        // The same 1 ms step as in the first test, so that the countdown's ticks start.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        idle(1500);
        // A second tap starts the 3 s again: nothing at the first countdown's end, one picture at the second's.
        view(R.id.capturebutton).performClick();
        // 2000 ms after the second tap the clock is 3500 ms past the first tap, beyond the point
        // where the first countdown would have fired.
        idle(2000);
        assertNull(nextScreen());
        // This is 3100 ms after the second tap, and its capture starts the editor.
        idle(1100);
        assertEquals(ImageHandleActivity.class.getName(), nextScreen());
        // A further 3000 ms produces no second picture left over from the first countdown.
        idle(3000);
        assertNull(nextScreen());

        // A pause stops the countdown; the return starts it again from 3 s.
        view(R.id.capturebutton).performClick();
        idle(1000);
        controller.pause();
        // While paused, 1000 + 3000 ms is past a 3 s countdown, yet nothing starts.
        idle(3000);
        assertNull(nextScreen());
        controller.resume();
        // 2900 ms after the return is still short of a full 3 s, so the count started over instead
        // of going on from 2 s left.
        idle(2900);
        assertNull(nextScreen());
        idle(200);
        assertEquals(ImageHandleActivity.class.getName(), nextScreen());
    }

    @Test
    public void noneDropsEveryEffectAndClearsTheListsAndTabs() {
        tapItem(view(R.id.filterlistview2), find(FilterCatalog.builder.getLookupFilters(), 1, false));
        click(R.id.threedButton2);
        RecyclerView threeD = view(R.id.threedlistview2);
        tapItem(threeD, find(FilterCatalog.builder.buildThreeDFilters(), 1, false));
        assertFalse(config().isEmpty());

        // noneButton2 is not one of the seven tabs; it drops every effect at once.
        click(R.id.noneButton2);
        // An empty string, rather than one that merely lacks the effects, shows that no separators
        // remain.
        assertEquals("", config());
        assertEquals(View.GONE, view(R.id.listcontainerview).getVisibility());
        assertFalse(view(R.id.threedButton2).isSelected());
        // The 3D list has no "original" entry, so none leaves it with no item marked.
        click(R.id.threedButton2);
        // Only bound children are checked; item_filter_selected is the mark on each row.
        for (int i = 0; i < threeD.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, threeD.getChildAt(i).findViewById(R.id.item_filter_selected).getVisibility());
        }
    }

    @Test
    public void squareRatioMovesTheGridAndMakesSquarePictures() {
        GridLines grid = view(R.id.gridlinesview);
        // With w411dp at xxhdpi (density 3), width is 1233 px and top is 45 × 3 = 135 px.
        float width = app.getResources().getDisplayMetrics().widthPixels;
        float top = 45 * app.getResources().getDisplayMetrics().density;
        // The first open already sizes the preview to the screen's width by 4/3 of it, the grid with it.
        View camera = view(R.id.cameraView);
        assertEquals((int) width, camera.getWidth());
        // 1233 × 4 / 3 gives a height of 1644 px.
        assertEquals((int) (width * 4 / 3), camera.getHeight());
        assertEquals(new RectF(0, 0, width, width * 4 / 3), grid.drawBounds);
        click(R.id.cameraPreviewButton);
        assertEquals(R.drawable.icon_oneone, icon(view(R.id.cameraPreviewButton)));
        // In square mode the grid is 1233 px high and starts 135 px down, running from 135 to
        // 1368.
        assertEquals(new RectF(0, top, width, top + width), grid.drawBounds);
        click(R.id.capturebutton);
        // With no delay set, the click alone produces the capture, and square mode makes its sides
        // equal.
        assertEquals(CropHolder.bitmap.getWidth(), CropHolder.bitmap.getHeight());

        click(R.id.cameraPreviewButton);
        assertEquals(R.drawable.icon_threefour, icon(view(R.id.cameraPreviewButton)));
        // A second click returns to 3:4 and the grid to the full preview.
        assertEquals(new RectF(0, 0, width, width * 4 / 3), grid.drawBounds);
    }

    @Test
    public void flashGridSwitchFocusSettingsAndHomeButtons() throws Exception {
        // Flash mode and camera side are private to the view, so the field helper reads them.
        CameraGLSurfaceView camera = view(R.id.cameraView);
        click(R.id.cameraflashButton);
        assertEquals("on", field(camera, "flashMode"));
        assertEquals(R.drawable.flash_on, icon(view(R.id.cameraflashButton)));
        click(R.id.cameraflashButton);
        assertEquals("off", field(camera, "flashMode"));
        assertEquals(R.drawable.flash_off, icon(view(R.id.cameraflashButton)));

        click(R.id.cameraWanggeButton);
        assertTrue(view(R.id.cameraWanggeButton).isSelected());
        assertEquals(View.VISIBLE, view(R.id.gridlinesview).getVisibility());
        click(R.id.cameraWanggeButton);
        assertEquals(View.GONE, view(R.id.gridlinesview).getVisibility());

        // The starting side is read instead of assumed, so the check holds whichever camera opens
        // first.
        boolean back = (Boolean) field(camera, "backCamera");
        click(R.id.cameraswitchButton);
        assertEquals(!back, field(camera, "backCamera"));

        // A tap shows the focus marker there; it goes once the camera reports focus.
        View marker = view(R.id.mFocusImage);
        // A single down event at (300, 400) on the camera view.
        touch(camera, MotionEvent.ACTION_DOWN, 300, 400);
        assertEquals(View.VISIBLE, marker.getVisibility());
        // After idle(10) focus has been reported and the marker is hidden again.
        idle(10);
        assertEquals(View.INVISIBLE, marker.getVisibility());

        click(R.id.camerasettingButton);
        assertEquals(AppConfigsActivity.class.getName(), nextScreen());
        click(R.id.cameralibbutton);
        // The library button finishes this activity instead of starting another screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPickOpensTheEditorWithThePhoto() throws Exception {
        // The click reaches the album screen directly because storage was granted in setUp.
        click(R.id.gallerybutton);
        assertEquals(AlbumActivity.class.getName(), nextScreen());

        // sResult is the album's static result callback; calling it with one 64 × 48 red photo
        // plays the user's pick.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(photo("picked", 64, 48, Color.RED))));
        assertEquals(ImageHandleActivity.class.getName(), nextScreen());
        // The picked photo reaches the editor at 64 × 48, while a capture is sized from the
        // maximum image size.
        assertEquals(64, CropHolder.bitmap.getWidth());
        assertEquals(48, CropHolder.bitmap.getHeight());
        assertNotNull(CropHolder.pendingFilterConfig);
    }

    @Test
    public void galleryAfterTheRationaleAsksForStorageAgain() {
        // Storage is withdrawn after setUp granted it, and the rationale flag sends the request
        // through the rationale path.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        click(R.id.gallerybutton);
        // The gallery click starts a separate permission activity; it is built from that intent so
        // that its request can be answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextIntent()).setup().get();
        idle(0);
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Two granted results are given, so the request is expected to carry both storage
        // permissions.
        dexter.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        idle(0);
        // Once storage is granted, the gallery opens as in the plain gallery test.
        assertEquals(AlbumActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLockedItemShowsThePurchasePanelAndTheLockView() {
        click(R.id.leakButton2);
        ArrayList<FilterItem> leaks = FilterCatalog.builder.getLightLeakFilters();
        // Passing true, where other calls pass false, must yield a locked item for the purchase
        // panel and lock view to appear below.
        int position = find(leaks, 1, true);
        tapItem(((TypeBtnRecylerView) view(R.id.leaklistcontianer)).recyclerView, position);
        // The locked effect still previews.
        assertTrue(config().contains(leaks.get(position).path));
        assertEquals(View.VISIBLE, view(R.id.apppurchaseview).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lockView).getVisibility());
        // The id PurchaseUnlocker records as last locked must be that of the tapped item.
        assertEquals(leaks.get(position).getId(), PurchaseUnlocker.getLastLockedId());
    }
}
