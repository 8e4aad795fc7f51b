package com.pelbezo.kunicam.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager whose smooth scrolls end with the target item centered in the list instead of
 * just brought into view.
 */
public class CenterLinearManager extends LinearLayoutManager {
    public CenterLinearManager(Context context, int i, boolean z) {
        super(context, i, z);
    }

    public CenterLinearManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(i);
        startSmoothScroll(centerSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Distance that moves the view's center onto the container's center
        @Override
        public int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
            // Container 0..1000 with the view at 100..300 gives 500 - 200 = 300, so the view moves
            // 300 px toward the end. A view already centered gives 0.
            return (i3 + ((i4 - i3) / 2)) - (i + ((i2 - i) / 2));
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            return super.computeScrollVectorForPosition(i);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Scaling by densityDpi keeps the speed the same in physical distance on every screen.
            // At 480 dpi this returns 0.3125.
            return  150f / ((float) displayMetrics.densityDpi);
        }
    }
}
