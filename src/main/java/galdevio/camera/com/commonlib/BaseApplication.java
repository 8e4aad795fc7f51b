/*
 * Keeps static handles to the application so that code without a Context can reach it, and builds
 * one Billing client on demand. Both statics are null until onCreate runs. getBilling creates the
 * client on its first call, with a configuration whose public key is PUBLIC_KEY, and returns that
 * same client afterwards.
 */
package galdevio.camera.com.commonlib;

import android.app.Application;
import android.content.Context;

import org.solovyev.android.checkout.Billing;

/**
 * Base of the app's Application. It keeps the application context for code that has no Context of
 * its own, and the one billing client every screen's checkout is built on.
 */
public class BaseApplication extends Application {
    /**
     * The application context, set in onCreate.
     */
    public static Context context;
    private static BaseApplication instance;

    /**
     * Checkout verifies purchase signatures with the app's Play licence key, which is not part of
     * the sources. A placeholder key makes every signature check fail, so nothing is ever counted
     * as bought through it.
     */
    private static final String PUBLIC_KEY = "PLAY_LICENSE_KEY_NOT_IN_SOURCES";

    private Billing billing;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Made on first use (Billing must be created on the main thread) and shared by every screen.
     */
    public Billing getBilling() {
        if (billing == null) {
            billing = new Billing(this, new Billing.DefaultConfiguration() {
                @Override
                public String getPublicKey() {
                    return PUBLIC_KEY;
                }
            });
        }
        return billing;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens reading getInstance
        // or context find them set.
        instance = this;
        context = getApplicationContext();
    }
}
