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
        super(null);
    }

    public float scaleFactor;
    public float influenceRatio;
    public boolean fadeEnabled;
    public OnItemCenteredListener selectionListener;


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PickerSmoothScroller pickerSmoothScroller = new PickerSmoothScroller(recyclerView.getContext());
        pickerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(pickerSmoothScroller);
    }

    public class PickerSmoothScroller extends LinearSmoothScroller {
        public PickerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Larger than the 150 used by CenterSmoothScroller, so this per-pixel value is higher.
            // At 480 dpi it is about 0.417.
            return 200f / displayMetrics.densityDpi;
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
    public void onScrollStateChanged(int state) {
        int centeredIndex = 0;
        super.onScrollStateChanged(state);
        // Only the idle state reports a centered item. Drag and fling updates are ignored.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (this.selectionListener != null) {
            float maxScale = 0.0f;
            // The largest scaleY marks the child nearest the center, and on a tie the first child
            // wins. Because maxScale starts at 0, index 0 is reported when no child has a positive
            // scale.
            for (int index = 0; index < getChildCount(); index++) {
                if (maxScale < getChildAt(index).getScaleY()) {
                    maxScale = getChildAt(index).getScaleY();
                    centeredIndex = index;
                }
            }
            this.selectionListener.onItemCentered(getChildAt(centeredIndex));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any other orientation than horizontal scrolls nothing and reports 0 consumed.
        if (getOrientation() == HORIZONTAL) {
            int consumed = super.scrollHorizontallyBy(dx, recycler, state);
            updateChildScales();
            return consumed;
        }
        return 0;
    }

    // Shrinks each child by its distance from the horizontal center
    public final void updateChildScales() {
        // Example: width 1000 gives a center of 500. With influenceRatio 0.5, influenceDistance is
        // 250. With scaleFactor 0.3, a child centered at 600 gets 1 - 0.3 * 100 / 250 = 0.88. Any
        // child 250 px or more away gets the floor of 0.7. influenceDistance must be nonzero or the
        // division yields NaN.
        float centerX = getWidth() / 2.0f;
        float influenceDistance = this.influenceRatio * centerX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Midpoint of the decorated bounds, so item decorations count toward the distance.
            float childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float scale = this.scaleFactor * -1.0f * Math.min(influenceDistance, Math.abs(centerX - childCenterX)) / influenceDistance + 1.0f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (this.fadeEnabled) {
                // Alpha follows scale, so the farthest children are drawn at 1 - scaleFactor
                // opacity.
                child.setAlpha(scale);
            }
        }
    }

    public interface OnItemCenteredListener {
        void onItemCentered(View view);
    }
}
