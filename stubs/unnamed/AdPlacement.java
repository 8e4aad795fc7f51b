// Stand-in for the app's AppLovin banner wrapper (it names no SDK, and no AppLovin SDK is served):
// no ad ever loads.
package unnamed;

public enum AdPlacement {
    AppLovinBannerAd
}
