// Stand-in for the app's remote-config wrapper (it names no SDK, and no remote-config service is
// served): it gives the defaults, i.e. ads on, video reward off and no banner config (BannerAdHelper
// then uses its own fallback).
package unnamed;

import android.app.Activity;

public class ConfigManager {

    private static ConfigManager instance;

    /** The remote banner config; null while none has been fetched. */
    public AdConfig bannerConfig = null;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** Would start fetching the remote config; there is none to fetch. */
    public void init(Activity activity) {
    }

    public AdConfig getBannerConfig() {
        return bannerConfig;
    }

    public boolean isAdsEnabled() {
        return true;
    }

    public boolean isVideoRewardEnabled() {
        return false;
    }
}
