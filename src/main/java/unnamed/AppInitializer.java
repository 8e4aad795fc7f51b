package unnamed;

import android.content.Context;

/**
 * Start-up work that must run in attachBaseContext, before content providers and onCreate (the
 * place MultiDex.install is called). The app targets API 21+, where the runtime loads every dex
 * file itself, so nothing is left to do here.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
    }
}
