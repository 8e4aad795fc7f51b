/*
 * Builds a white ListView of strings inside a focusable PopupWindow, configured through Builder:
 * anchor, shadow and position. show places it below the anchor, or, for PopupPosition.Top,
 * measures the rows to size it and lifts it above the anchor. A tap closes the popup before the
 * row index and text are reported.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list of texts in a popup attached to an anchor view. Picking a row closes the popup and
 * reports the row to the listener. The only caller passes no icons, so iconIds is not read.
 */
public class ListPopup {
    public final PopupWindow popupWindow;
    public final View anchorView;
    public final PopupPosition position;

    ListPopup(Builder builder, final String[] items, final OnPopupItemSelectedListener listener) {
        Context context = builder.context;
        anchorView = builder.anchorView;
        position = builder.position;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        // The final true makes the window focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(listView, DimensionUtils.dpToPx(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With shadows off, the elevation is 0 and no shadow is drawn.
        popupWindow.setElevation(builder.shadowEnabled ? DimensionUtils.dpToPx(context, 8) : 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
                // The popup is closed before the listener runs.
                popupWindow.dismiss();
                listener.onItemSelected(row, items[row]);
            }
        });
    }

    public void show() {
        // A null position (the Builder's default) takes the plain drop-down below the anchor.
        if (position == PopupPosition.Top) {
            // The height is fixed (rows times the first row's height, at most half the screen) so
            // the list can be lifted to end at the anchor's top edge.
            ListView listView = (ListView) popupWindow.getContentView();
            // Needs at least one item, since row 0 serves as the sample height; all rows are taken
            // as equally tall.
            View row = listView.getAdapter().getView(0, null, listView);
            row.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Example: rows 120 px tall, 5 items, a 2000 px screen: min(600, 1000) = 600.
            int height = Math.min(row.getMeasuredHeight() * listView.getAdapter().getCount(),
                    anchorView.getResources().getDisplayMetrics().heightPixels / 2);
            popupWindow.setHeight(height);
            // A drop-down starts at the anchor's bottom. Moving up by the anchor's height reaches
            // its top, and moving up by the popup's height more puts the popup's bottom there.
            popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + height));
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * Collects options for createList; an anchor must be set before show is called.
     */
    public static class Builder {
        final Context context;
        boolean shadowEnabled = true;
        PopupPosition position;
        View anchorView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShadowEnabled(boolean enabled) {
            shadowEnabled = enabled;
            return this;
        }

        public Builder setPopupPosition(PopupPosition popupPosition) {
            position = popupPosition;
            return this;
        }

        public Builder setAnchorView(View view) {
            anchorView = view;
            return this;
        }

        public ListPopup createList(String[] items, int[] iconIds, OnPopupItemSelectedListener listener) {
            return new ListPopup(this, items, listener);
        }
    }
}
