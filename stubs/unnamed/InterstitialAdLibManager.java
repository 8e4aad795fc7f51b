// Stand-in for the app's interstitial-ad wrapper (it names no SDK, and none is served): no ad ever
// loads, so there is nothing to destroy.
package unnamed;

public class InterstitialAdLibManager {

    private static final InterstitialAdLibManager instance = new InterstitialAdLibManager();

    public static InterstitialAdLibManager getInstance() {
        return instance;
    }

    public void destroy() {
    }
}
