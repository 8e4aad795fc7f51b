package unnamed;

/**
 * The store channels the app is built for. AppInfo.getChannel returns one of them.
 */
public final class AppFlavor {

    public static final String FLAVOR_ONE = "google";
    public static final String FLAVOR_TWO = "xiaomi";

    private AppFlavor() {
    }
}
