/*
 * Checks three common views on their own under Robolectric: the grid overlay's line positions, the
 * focus marker's placement and timed hiding, and the image-with-text button's handling of its
 * attributes. The activity is built once per test instance as a field, and dp applies the usual
 * density rounding so that expected pixel sizes match what the views compute.
 */
package galdevio.camera.com.commonlib;

import static com.pelbezo.kunicam.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import galdevio.camera.com.commonlib.gridview.GridLines;
import galdevio.camera.com.commonlib.view.AnimationImageView;
import galdevio.camera.com.commonlib.view.ImageTextButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonLibViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private int dp(float v) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so at density 1 dp(60) is 60.
        return (int) (v * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Test
    public void gridLinesDrawThirdsOfACopyOfTheBounds() {
        GridLines grid = new GridLines(activity, null);
        final List<String> lines = new ArrayList<>();
        // A canvas that records each line as "x1,y1-x2,y2" in truncated ints instead of drawing
        // it.
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                lines.add((int) x1 + "," + (int) y1 + "-" + (int) x2 + "," + (int) y2);
            }
        };
        grid.onDraw(canvas);
        // With no bounds set, the grid draws nothing.
        assertTrue(lines.isEmpty());

        RectF bounds = new RectF(30, 60, 330, 660);
        grid.setDrawBounds(bounds);
        // Moving the rectangle after handing it over leaves the lines where they were, so the grid
        // keeps its own copy.
        bounds.offset(1000, 1000);
        grid.onDraw(canvas);
        // Bounds 30..330 by 60..660: a third of 300 is 100 and a third of 600 is 200, giving x =
        // 130 and 230 and y = 260 and 460, drawn as vertical then horizontal for each third.
        assertEquals(List.of("130,60-130,660", "30,260-330,260", "230,60-230,660", "30,460-330,460"), lines);
    }

    @Test
    public void focusMarkerCentresOnTheTouchAndHidesAfterTheDelay() throws InterruptedException {
        FrameLayout parent = new FrameLayout(activity);
        AnimationImageView marker = new AnimationImageView(activity);
        parent.addView(marker, new FrameLayout.LayoutParams(10, 10));
        long now = SystemClock.uptimeMillis();
        marker.showFocusAt(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) marker.getLayoutParams();
        // The marker is resized to 60 dp and its margins are set so its centre sits on the touch;
        // at density 1 a touch at (400, 300) gives margins 370 and 270.
        int size = dp(60);
        assertEquals(400 - size / 2, params.leftMargin);
        assertEquals(300 - size / 2, params.topMargin);
        assertEquals(size, params.width);
        assertEquals(View.VISIBLE, marker.getVisibility());

        // A second tap while animating moves the marker without a new animation id.
        marker.showFocusAt(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 300, 0));
        assertEquals(500 - size / 2, ((FrameLayout.LayoutParams) marker.getLayoutParams()).leftMargin);
        // The id stays 1 because the second tap came while the first animation was still running.
        assertEquals(1, marker.animationId);

        // A hide message of an older id is ignored.
        marker.messageHandler.sendMessage(Message.obtain(marker.messageHandler, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, marker.getVisibility());

        // The hide message of this tap comes from a thread a second on.
        waitFor(() -> !marker.animating);
        assertEquals(View.INVISIBLE, marker.getVisibility());
    }

    @Test
    public void imageTextButtonAppliesItsAttributesOrItsDefaults() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTextResId, "@string/app_name")
                .addAttribute(R.attr.buttonText, "Retro")
                .addAttribute(R.attr.buttonTextColor, "#ff0000")
                .addAttribute(R.attr.buttonTextSize, "20")
                .addAttribute(R.attr.buttonImagePadding, "4")
                .addAttribute(R.attr.buttonTextViewHeight, "30")
                .build();
        // Sizes are given as plain numbers, which the button reads as dp for padding and height
        // and as sp for text size.
        ImageTextButton button = new ImageTextButton(activity, attrs);
        // The literal text wins over the resource text.
        assertEquals("Retro", button.getTextView().getText().toString());
        assertEquals(Color.RED, button.getTextView().getCurrentTextColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics()), button.getTextView().getTextSize(), 0.01f);
        assertEquals(dp(4), button.getImageView().getPaddingLeft());
        assertEquals(dp(30), button.getTextView().getLayoutParams().height);

        // Given only the resource text, the button uses that text and falls back to black text, 5
        // dp image padding and a 15 dp text height.
        button = new ImageTextButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTextResId, "@string/app_name").build());
        assertEquals(activity.getString(R.string.app_name), button.getTextView().getText().toString());
        assertEquals(Color.BLACK, button.getTextView().getCurrentTextColor());
        assertEquals(dp(5), button.getImageView().getPaddingTop());
        assertEquals(dp(15), button.getTextView().getLayoutParams().height);
    }
}
