/*
 * Turns touches on a grid of color cells into color picks. onTouchEvent maps each down or move
 * point inside colorContainer to a row and a column, turns those into an index in colors, and
 * passes that entry's color to the listener's onColorSelected. colors, cellWidth, cellHeight and
 * columnCount are public fields with no setter here, so they must hold the grid's values before
 * touches arrive.
 */
package com.lorsatec.shareinstagram;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.ColorItem;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

public class ColorScrollView extends FrameLayout {
    public FrameLayout colorContainer;
    /**
     * Cell size in pixels and cells per row, all starting at 0. A touch inside the container while
     * cellHeight is still 0 throws ArithmeticException from the integer division in onTouchEvent.
     */
    public int cellWidth = 0;
    public int columnCount = 0;
    public int cellHeight = 0;
    public List<ColorItem> colors;
    public ColorSelectorListener listener;

    public ColorScrollView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public ColorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_color_scroll, this, true);
        colorContainer = (FrameLayout) findViewById(R.id.layout_color_container);
    }

    public boolean onTouchEvent(MotionEvent event) {

        // -1 means no position. Only down and move set a position, so up, cancel and other actions
        // still notify the listener but never pick a color.
        float offsetX = -1;
        float offsetY = -1;
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                offsetX = event.getX();
                offsetY = event.getY();
                if(listener != null) listener.onTouchStart();
                break;

            case MotionEvent.ACTION_MOVE: {
                offsetX = event.getX();
                offsetY = event.getY();
                break;
            }

            case MotionEvent.ACTION_UP:
                if(listener != null) listener.onTouchEnd();
                break;

            // Cancel and any other action are treated as the end of the gesture.
            default :
                if(listener != null) listener.onTouchEnd();
        }

        int left = colorContainer.getLeft();
        int right = colorContainer.getRight();
        int top = colorContainer.getTop();
        int bottom = colorContainer.getBottom();
        // The container's edges are relative to this view, the same space as the event
        // coordinates, so this test only works once the container is laid out. A touch on an empty
        // color list is consumed without a pick.
        if(offsetX >=0 && offsetX >= left &&  offsetX <= right &&  offsetY >= top && offsetY <= bottom){
            if(colors.size() == 0) return true;
            // cell index = row * columns + column
            int cellIndex = (int) (offsetY) / cellHeight ;
            // Example: columnCount 5, cellWidth 40, cellHeight 30, touch at (130, 70) gives row
            // 70/30 = 2, column 3, index 2*5+3 = 13.
            cellIndex = cellIndex* columnCount + (int)(offsetX / cellWidth);
            if (cellIndex < colors.size()) {

            }else{
                // Past the last color, the index steps back one cell for each full cellWidth
                // between the touch and the right edge. With right 200 that is 13 - 70/40 = 12;
                // with 12 colors that is still out of range, so the last index, 11, is used.
                cellIndex = cellIndex - ((int)( right - offsetX)/cellWidth);

                if (cellIndex < colors.size()) {

                }else{
                    cellIndex = colors.size() - 1;
                }
            }

            if (cellIndex < colors.size()) {
                int color = colors.get(cellIndex).getColor();
                if(listener!= null) listener.onColorSelected(color);
            }
        }
        // Always consuming the event keeps the move and up events of the gesture coming to this
        // view.
        return true;
    }


    public void setOnMultyColorSelectorLisener(ColorSelectorListener listener){
        this.listener = listener;
    }

    public interface ColorSelectorListener {
        void onColorSelected(int color);
        void onTouchStart();
        void onTouchEnd();
    }


}
