package unnamed;

/**
 * The home screen's handle on the rewarded ad: destroy releases the RewardAdManager one.
 */
public class RewardedAdLibManager {

    private static final RewardedAdLibManager instance = new RewardedAdLibManager();

    public static RewardedAdLibManager getInstance() {
        return instance;
    }

    public void destroy() {
        RewardAdManager.getInstance().destroy();
    }
}
