package unnamed;

/**
 * The store channels the app is built for. AppInfo.getChannel returns one of them.
 */
public final class AppFlavor {

    public static final String FLAVOR_GOOGLE = "google";
    public static final String FLAVOR_XIAOMI = "xiaomi";

    private AppFlavor() {
    }
}
