/*
 * Eager singleton that starts the app-wide rewarded ad loading without needing an activity.
 */
package unnamed;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * Starts loading the rewarded ad at launch, so it may be ready when a locked item is picked.
 */
public class RewardAdPreloader {

    private static final RewardAdPreloader instance = new RewardAdPreloader();

    public static RewardAdPreloader getInstance() {
        return instance;
    }

    public void preload() {
        // The application context is enough, since RewardAdManager keeps only the application
        // context anyway.
        RewardAdManager.getInstance().loadAd(BaseApplication.context);
    }
}
