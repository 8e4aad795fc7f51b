// Stand-in for the app's back-press interstitial wrapper (it names no SDK, and none is served): no
// ad ever loads, so Back shows none.
package unnamed;

public class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager get() {
        return instance;
    }

    public void onBackPressed() {
    }
}
