// Stand-in for MaterialPreferences' row with an icon at its right end (library not served), written
// from the settings screen's use: a clickable titled row whose icon comes from android:icon.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialRightIconPreference extends MaterialStandardPreference {

    public MaterialRightIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon});
        iconView.setImageDrawable(a.getDrawable(0));
        a.recycle();
    }
}
