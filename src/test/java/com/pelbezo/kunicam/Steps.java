/*
 * Helpers the Robolectric tests share; all run on the test thread and move the main looper by
 * hand, since Robolectric's main looper only advances when told. Started screens are read from the
 * application's queue, one intent per call.
 */
package com.pelbezo.kunicam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.AlbumFile;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.CropHolder;
import unnamed.FilterHeader;
import unnamed.FilterItem;
import unnamed.LockType;
import unnamed.PurchaseUnlocker;

/** Steps the tests share: the main looper's clock, work on other threads, screens started, photos, lists, touches. */
public final class Steps {
    private Steps() {
    }

    /** Runs the main looper's clock on by ms. */
    public static void idle(long ms) {
        // Runs every task due within ms, moving the looper clock; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs the main looper, its clock keeping up with the real one, until done turns true through work
     * on other threads; fails after 20 s.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline uses the real clock, so a slow machine still gets the full 20 s.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // Sleeping lets other threads progress; idling then delivers whatever they posted to
            // the main looper.
            Thread.sleep(10);
            idle(10);
        }
    }

    /** The next screen the app started, past the system's permission prompts; null if none. */
    public static Intent nextIntent() {
        Intent intent;
        // Loops because requesting permissions queues an intent with that action; those are
        // dropped so the caller sees the screen the app itself started.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The class name of the next screen started; null if none. */
    public static String nextScreen() {
        Intent intent = nextIntent();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A one-colour photo file, as the album picker hands it back. */
    public static AlbumFile photo(String name, int width, int height, int color) throws Exception {
        // Written as PNG to the app's cache folder, so each name must be unique within a test or
        // it overwrites an earlier photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getAbsolutePath());
        picked.setMediaType(AlbumFile.TYPE_IMAGE);
        return picked;
    }

    /** Clears the edit session kept in static fields: the photo and config handed over, the locked items in use. */
    public static void clearSession() {
        // These statics outlive a test, so a photo, config or lock id left behind would leak into
        // the next one.
        CropHolder.bitmap = null;
        CropHolder.pendingFilterConfig = null;
        PurchaseUnlocker.lockedIds.clear();
    }

    /** FileProvider keeps the first test's app folders for good; each test has new ones. */
    public static void forgetFileProviderFolders() throws Exception {
        // Reads the private static cache by reflection and empties it, so the next FileProvider
        // lookup rebuilds paths for this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The first item from index `from` on that is no header and is locked (needs a video) or free as asked. */
    public static int find(List<FilterItem> items, int from, boolean locked) {
        for (int i = from; i < items.size(); i++) {
            FilterItem item = items.get(i);
            // Headers are skipped; locked means the watch-video lock type, and any other lock type
            // counts as free.
            if (!(item instanceof FilterHeader) && (item.lockType == LockType.LOCK_WATCHADVIDEO) == locked) {
                return i;
            }
        }
        // Thrown as AssertionError so the test fails rather than errors when the list lacks such
        // an item.
        throw new AssertionError("no such item");
    }

    /** Scrolls the list to the item and taps it. */
    public static void tapItem(RecyclerView list, int position) {
        // Scrolling first makes the item's view holder exist; the short idle lets the list lay it
        // out before the lookup, which would otherwise return null.
        list.scrollToPosition(position);
        idle(10);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(10);
    }

    /** Sends a one-finger touch event to the view. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; metaState 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch, so views must not keep the event.
        event.recycle();
    }
}
