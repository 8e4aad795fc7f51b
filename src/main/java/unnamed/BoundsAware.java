package unnamed;

import android.graphics.RectF;

/**
 * A view that draws within bounds given by its owner.
 */
public interface BoundsAware {
    void setDrawBounds(RectF rect);
}
