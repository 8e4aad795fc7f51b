package unnamed;

import android.app.Activity;

/**
 * Called by the splash to set up billing. Every BaseActivity starts its own checkout on the shared
 * Billing (BaseApplication.getBilling) in onCreate, so there is nothing more to do here.
 */
public class BillingManager {

    private static final BillingManager instance = new BillingManager();

    public static BillingManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }
}
