// Stand-in for the settings screen's date-stamp row, a MaterialPreferences-style row (library not
// served): a clickable titled row, written from AppConfigsActivity's use.
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;

public class NewSettingMeterialPreference extends MaterialStandardPreference {

    public NewSettingMeterialPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
