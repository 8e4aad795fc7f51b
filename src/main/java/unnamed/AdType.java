package unnamed;

/**
 * The banner ad sources. curString is the type name used in the ad config (compared ignoring case).
 */
public enum AdType {
    None("none"),
    Facebook("facebook"),
    Admob("admob"),
    LocalAd("localad"),
    AppLovin("AppLovin"),
    UPLTV("UPLTV");

    private final String name;

    AdType(String name) {
        this.name = name;
    }

    public String curString() {
        return name;
    }
}
