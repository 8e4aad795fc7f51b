package unnamed;

import android.util.Log;

/**
 * Reports a caught error. There is no crash-reporting service in this build, so it goes to the log.
 */
public final class ErrorReporter {

    public static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
