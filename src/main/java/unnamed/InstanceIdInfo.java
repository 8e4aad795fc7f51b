package unnamed;

/**
 * Result of an instance-id lookup: the token that names this install.
 */
public final class InstanceIdInfo {
    private final String token;

    public InstanceIdInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
