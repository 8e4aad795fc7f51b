// Stand-in for the app's AppLovin banner wrapper (it names no SDK, and no AppLovin SDK is served):
// no ad ever loads.
package unnamed;

public interface AppLovinListener {
    void onAdClicked();

    void onAdLoaded();

    void onAdFailed();

    void onAdOpened();

    void onAdClosed();

    void onAdImpression();
}
