/*
 * Holds a float value inside min..max on a grid of step. It draws the value as a grey track with a
 * white segment from the default mark to the thumb. setRange puts the value at the default, while
 * setValue and touches pass through snap. Touch down, move and up map the x position back to a
 * value and notify the listener on each change, then once more on stop.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar drawn as two lines: the track, and a bright line from the default mark to the
 * thumb. Values snap to the step and stay within the range.
 */
public class TwoLineSeekBar extends View {
    public interface OnSeekChangeListener {
        void onTrackingStarted(TwoLineSeekBar bar);

        /** value is the bar's value; percent its place in the range, 0..100. */
        void onValueChanged(TwoLineSeekBar bar, float value, float percent);

        void onTrackingStopped(TwoLineSeekBar bar, float value, float percent);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8 dp. The track is inset by this radius on both sides, so the thumb stays inside the view at
     * either end.
     */
    private final float thumbRadius;
    private float lineWidth;
    private float min, max, defaultValue, step, value;
    private OnSeekChangeListener listener;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        lineWidth = 2 * density;
        reset();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Back to the range 0..1 with default and value 0. */
    public void reset() {
        setRange(0f, 1f, 0f, 0.01f);
    }

    public void setRange(float min, float max, float defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        // Unlike setValue, this skips snap, so a default off the step grid or outside the range is
        // shown as given.
        this.value = defaultValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = snap(value);
        invalidate();
    }

    public void setLineWidth(float width) {
        lineWidth = width;
        invalidate();
    }

    private float snap(float v) {
        float clamped = Math.max(min, Math.min(max, v));
        // step must be above zero. For range 0..10, step 4 and input 10: 10/4 = 2.5 rounds to 3,
        // giving 12, which the outer min caps at 10. An input of 5 gives 1.25, which rounds to 1,
        // giving 4.
        return Math.min(max, min + Math.round((clamped - min) / step) * step);
    }

    private float percent() {
        // max must exceed min. For range -100..100 at value 50 this gives 150*100/200 = 75.
        return (value - min) * 100f / (max - min);
    }

    /**
     * For a view 300 px wide with no padding and radius 24, the track runs from 24 to 276, and the
     * midpoint value sits at x 150.
     */
    private float xOf(float v) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        return left + width * (v - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.GRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(xOf(defaultValue), y, xOf(value), y, paint);
        // A dot of twice the line width marks the default.
        canvas.drawCircle(xOf(defaultValue), y, lineWidth * 2, paint);
        canvas.drawCircle(xOf(value), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The listener is called without a null check, so it must be set before the view
                // is touched.
                listener.onTrackingStarted(this);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                // UP applies the final position and falls through to report the stop; CANCEL only
                // reports it.
                moveTo(event.getX());
                // fall through
            case MotionEvent.ACTION_CANCEL:
                listener.onTrackingStopped(this, value, percent());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float left = xOf(min);
        float right = xOf(max);
        // The inverse of xOf. Touches left or right of the track give values outside the range,
        // which snap clamps.
        float snapped = snap(min + (max - min) * (x - left) / (right - left));
        // Reports only real changes, so moving within one step sends nothing.
        if (snapped != value) {
            value = snapped;
            invalidate();
            listener.onValueChanged(this, value, percent());
        }
    }
}
