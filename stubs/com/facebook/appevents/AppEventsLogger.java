// Stand-in for facebook-core's AppEventsLogger (facebook-core 5.15.3's dependencies are not
// served): a logger that records nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    /**
     * Returns a logger with no logging methods; facebook-core's logger records app events.
     */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
