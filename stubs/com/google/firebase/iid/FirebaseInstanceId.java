// Stand-in for Firebase Instance ID (not served): the token is made once on this device and kept
// in preferences; getInstanceId() hands it back through a completed Task.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import galdevio.camera.com.commonlib.BaseApplication;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The instance-id lookup; the token is made on the first call and read back afterwards. */
    public Task<InstanceIdResult> getInstanceId() {
        // Makes a random token, keeps it in local preferences and returns it in an
        // already-completed Task; Firebase gets its token from its servers, and its Task finishes
        // later.
        SharedPreferences prefs = BaseApplication.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
