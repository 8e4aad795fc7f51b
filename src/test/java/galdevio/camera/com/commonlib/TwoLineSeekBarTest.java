package galdevio.camera.com.commonlib;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

/** Dragging the seek bar: values snap to the step, stay in range and reach the listener. */
@RunWith(RobolectricTestRunner.class)
public class TwoLineSeekBarTest {
    private final ArrayList<String> heard = new ArrayList<>();

    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10f, 0);
    }

    @Test
    public void dragSnapsToTheStepAndStopsAtTheEnds() {
        TwoLineSeekBar bar = new TwoLineSeekBar(RuntimeEnvironment.getApplication());
        // the date stamp's scale bar: 0.5..3, default 1, step 0.2
        bar.setRange(0.5f, 3f, 1f, 0.2f);
        bar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onTrackingStarted(TwoLineSeekBar b) {
                heard.add("start");
            }

            @Override
            public void onValueChanged(TwoLineSeekBar b, float value, float percent) {
                heard.add(String.format(Locale.US, "%.1f/%.0f", value, percent));
            }

            @Override
            public void onTrackingStopped(TwoLineSeekBar b, float value, float percent) {
                heard.add(String.format(Locale.US, "stop %.1f/%.0f", value, percent));
            }
        });
        // the track runs from 8 to 258 px (thumb radius 8 at density 1): 100 px per unit
        bar.layout(0, 0, 266, 20);
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 95f));   // 1.37 snaps to 1.3
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 97f));   // still 1.3: nothing heard
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -50f));  // below the start: 0.5
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 400f));    // past the end: 3
        assertEquals("[start, 1.3/32, 0.5/0, 3.0/100, stop 3.0/100]", heard.toString());
    }
}
