// Stand-in for Firebase Instance ID's result type (not served):
// the token that names this install.
package unnamed;

public final class InstanceIdInfo {
    private final String token;

    public InstanceIdInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
