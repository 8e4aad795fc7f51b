package com.pelbezo.kunicam.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales and optionally fades children by their distance from the horizontal center. When a scroll
 * settles, it reports the child with the largest scale.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    protected PickerLayoutManager() {
        super((Context) null);
    }

    public float scaleFactor;
    public float influenceRatio;
    public boolean fadeEnabled;
    public OnItemCenteredListener selectionListener;


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        PickerSmoothScroller pickerSmoothScroller = new PickerSmoothScroller(recyclerView.getContext());
        pickerSmoothScroller.setTargetPosition(i);
        startSmoothScroll(pickerSmoothScroller);
    }

    public class PickerSmoothScroller extends LinearSmoothScroller {
        public PickerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            return super.computeScrollVectorForPosition(i);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Larger than the 150 used by CenterSmoothScroller, so this per-pixel value is higher.
            // At 480 dpi it is about 0.417.
            return 200f / ((float) displayMetrics.densityDpi);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Rescales after every layout so new or rebound children are scaled before any scroll
        // happens.
        updateChildScales();
    }

    @Override
    public void onScrollStateChanged(int i) {
        int i2 = 0;
        super.onScrollStateChanged(i);
        // Only the idle state (0) reports a centered item. Drag and fling updates are ignored.
        if (i != 0) {
            return;
        }
        if (this.selectionListener != null) {
            float f = 0.0f;
            // The largest scaleY marks the child nearest the center, and on a tie the first child
            // wins. Because f starts at 0, index 0 is reported when no child has a positive scale.
            for (int i3 = 0; i3 < getChildCount(); i3++) {
                if (f < getChildAt(i3).getScaleY()) {
                    f = getChildAt(i3).getScaleY();
                    i2 = i3;
                }
            }
            this.selectionListener.onItemCentered(getChildAt(i2));
        }
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any other orientation than 0 (horizontal) scrolls nothing and reports 0 consumed.
        if (getOrientation() == 0) {
            int scrollHorizontallyBy = super.scrollHorizontallyBy(i, recycler, state);
            updateChildScales();
            return scrollHorizontallyBy;
        }
        return 0;
    }

    // Shrinks each child by its distance from the horizontal center
    public final void updateChildScales() {
        // Example: width 1000 gives a center of 500. With influenceRatio 0.5, f is 250. With
        // scaleFactor 0.3, a child centered at 600 gets 1 - 0.3 * 100 / 250 = 0.88. Any child 250
        // px or more away gets the floor of 0.7. f must be nonzero or the division yields NaN.
        float width = ((float) getWidth()) / 2.0f;
        float f = this.influenceRatio * width;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Midpoint of the decorated bounds, so item decorations count toward the distance.
            float decoratedLeft = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float f3 = this.scaleFactor * -1.0f * Math.min(f, Math.abs(width - decoratedLeft)) / f + 1.0f;
            child.setScaleX(f3);
            child.setScaleY(f3);
            if (this.fadeEnabled) {
                // Alpha follows scale, so the farthest children are drawn at 1 - scaleFactor
                // opacity.
                child.setAlpha(f3);
            }
        }
    }

    public interface OnItemCenteredListener {
        void onItemCentered(View view);
    }
}
