// Stand-in for the app's AppLovin banner wrapper (it names no SDK, and no AppLovin SDK is served):
// no ad ever loads.
package unnamed;

/** One AppLovin banner and its listener. */
public class AppLovinAd {

    AppLovinListener listener;

    public void setListener(AppLovinListener listener) {
        this.listener = listener;
    }
}
