// Stand-in for MaterialPreferences' storage module (library not served), written from
// PurchaseUnlocker's use: int values kept in the app's default shared preferences file.
package com.yarolegovich.mp.io;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageModule {
    private final SharedPreferences prefs;

    public StorageModule(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
