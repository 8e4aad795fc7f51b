/*
 * Draws a rule-of-thirds overlay: two vertical and two horizontal lines split the given bounds
 * into a 3 by 3 grid. Nothing is drawn until setDrawBounds supplies the area.
 */
package galdevio.camera.com.commonlib.gridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BoundsAware;
import unnamed.DimensionUtils;

public class GridLines extends View implements BoundsAware {

    public Paint linePaint = null;
    public RectF drawBounds = null;

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setStrokeWidth(DimensionUtils.dpToPx(getContext(),1.0F));
        linePaint.setColor(0x99ffffff);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBounds != null) {
            // For bounds with left 0 and width 300, cellWidth is 100 and the vertical lines fall
            // at x 100 and 200; the horizontal lines use the height the same way.
            float cellWidth = drawBounds.width()/3.0f;
            float cellHeight = drawBounds.height()/3.0f;


            for(int i=1;i<3;i++){
                canvas.drawLine(drawBounds.left + (cellWidth*i),drawBounds.top,drawBounds.left + (cellWidth*i),drawBounds.bottom,linePaint);
                canvas.drawLine(drawBounds.left,drawBounds.top + (cellHeight*i),drawBounds.right,drawBounds.top + (cellHeight*i),linePaint);
            }


        }

    }

    public void setDrawBounds(RectF rect) {
        // Copies the rectangle so later changes to the caller's object don't move the grid, then
        // requests a redraw.
        drawBounds = new RectF(rect);
        invalidate();

    }
}
