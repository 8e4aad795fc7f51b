/*
 * Makes smooth scrolls end with the target item centered in the RecyclerView instead of just
 * brought into view. smoothScrollToPosition builds a fresh CenterSmoothScroller for each request.
 * That scroller supplies the centering offset and a fixed speed scaled by screen density. Layout
 * and immediate scrolls behave as in LinearLayoutManager.
 */
package com.pelbezo.kunicam.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearManager extends LinearLayoutManager {
    public CenterLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Distance that moves the view's center onto the container's center
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: a box from 0 to 1000 has its center at 500, and a view from 100 to 300 has
            // its center at 200, so this returns 300. Integer halving rounds each center down, so
            // odd sizes can land one pixel off.
            return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This value is milliseconds per pixel. At 480 dpi it is 150 / 480 = 0.3125 ms, so a
            // 1000 px scroll takes about 312 ms before the scroller's deceleration at the end.
            return  150f / displayMetrics.densityDpi;
        }
    }
}
