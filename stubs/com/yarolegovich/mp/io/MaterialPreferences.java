// Stand-in for MaterialPreferences' storage entry point (library not served), written from
// PurchaseUnlocker's use: the storage module keeps values in the app's default shared preferences.
package com.yarolegovich.mp.io;

import android.content.Context;

public final class MaterialPreferences {

    private MaterialPreferences() {
    }

    public static StorageModule getStorageModule(Context context) {
        return new StorageModule(context);
    }
}
