// Stand-in for Firebase Instance ID's component registrar (not served): only the adapter that
// FirebaseInstanceIdComponent builds around a FirebaseInstanceId; nothing reads it.
package com.google.firebase.iid;

public final class Registrar {

    public static class a {
        public a(FirebaseInstanceId fiid) {
        }
    }
}
