// Stand-in for Firebase Instance ID's component registrar (not served): only the adapter that wraps
// a FirebaseInstanceId for other components.
package com.google.firebase.iid;

public final class Registrar {

    public static class a {
        final FirebaseInstanceId fiid;

        public a(FirebaseInstanceId fiid) {
            this.fiid = fiid;
        }
    }
}
