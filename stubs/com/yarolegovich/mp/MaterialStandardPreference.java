// Stand-in for MaterialPreferences' plain preference row (library not served), written from the
// settings screen's use: a clickable row showing a title, first taken from android:title.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialStandardPreference extends LinearLayout {
    public final TextView titleView;

    public MaterialStandardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
