/*
 * Checks that the picker layout manager scales and fades each child by the distance of its centre
 * from the list centre, and reports the largest child to selectionListener once scrolling settles.
 * With scaleFactor 0.3 and influenceRatio 0.5, the scale falls linearly from 1 at the centre to
 * 0.7 at 250 px away, which is half of the 500 px half-width, and stays at 0.7 beyond that.
 */
package com.pelbezo.kunicam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ten 100 px items in a 1000 px wide horizontal list: the centre of the list is x = 500. */
@RunWith(RobolectricTestRunner.class)
public class PickerLayoutManagerTest {

    @Test
    public void childrenShrinkWithDistanceFromTheCentreAndTheLargestIsReported() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        PickerLayoutManager manager = new PickerLayoutManager();
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The tuning fields are set before the manager is attached, so the first layout already
        // uses them.
        manager.scaleFactor = 0.3f;
        manager.influenceRatio = 0.5f;
        manager.fadeEnabled = true;
        final View[] centered = new View[1];
        manager.selectionListener = view -> centered[0] = view;
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                // Twenty items, more than the ten that fit, so the list has room to scroll by 50
                // px.
                return 20;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // An exact 1000 by 100 measure and layout places the children and scales them before any
        // scroll happens.
        list.layout(0, 0, 1000, 100);

        // Centre 450 is 50 px off: 1 - 0.3 * 50 / 250 = 0.94. Centre 50 is past the 250 px reach: 0.7.
        assertEquals(0.94f, manager.getChildAt(4).getScaleX(), 1e-4);
        assertEquals(0.94f, manager.getChildAt(5).getScaleY(), 1e-4);
        assertEquals(0.7f, manager.getChildAt(0).getScaleX(), 1e-4);
        // With fadeEnabled, alpha follows the same value as the scale.
        assertEquals(0.7f, manager.getChildAt(0).getAlpha(), 1e-4);
        // Of two equal largest scales the first child is reported.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertSame(manager.getChildAt(4), centered[0]);

        // Scrolling 50 px brings the item at 500..600 to the centre, rescaled as it scrolls.
        list.scrollBy(50, 0);
        View middle = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(1f, middle.getScaleX(), 1e-4);
        assertEquals(0.88f, list.findViewHolderForAdapterPosition(6).itemView.getScaleX(), 1e-4);
        // Calling the scroll-state callback with IDLE makes the manager report the child, without
        // a real fling.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertSame(middle, centered[0]);
    }
}
