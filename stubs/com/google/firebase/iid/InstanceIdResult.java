// Stand-in for Firebase Instance ID's result type (not served):
// the token that names this install.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
