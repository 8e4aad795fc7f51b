// Stand-in for the app's interstitial-ad wrapper (it names no SDK, and none is served): no ad ever
// loads, so preloading does nothing.
package unnamed;

public class AdPreloader {

    private static final AdPreloader instance = new AdPreloader();

    public static AdPreloader getInstance() {
        return instance;
    }

    public void preload() {
    }
}
