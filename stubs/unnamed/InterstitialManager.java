// Stand-in for the app's interstitial-ad wrapper (it names no SDK, and none is served): no ad ever
// loads, so there is never one to show.
package unnamed;

import android.app.Activity;

public class InterstitialManager {

    public static final InterstitialManager shared = new InterstitialManager();

    public void showInterstitial(Activity activity) {
    }
}
