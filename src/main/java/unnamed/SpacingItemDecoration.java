/*
 * RecyclerView decoration that pads only the first item's left side by a fixed number of pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space before the first item, so the list starts clear of the type button beside it.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other items and other sides keep their offsets, and views without an adapter position
        // are not padded.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
    }
}
