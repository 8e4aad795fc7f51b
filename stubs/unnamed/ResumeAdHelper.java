// Stand-in for the app's resume-ad wrapper (it names no SDK, and none is served): no ad ever loads,
// so there is never one to show or cancel.
package unnamed;

import android.app.Activity;

public final class ResumeAdHelper {

    public static final ResumeAdHelper INSTANCE = new ResumeAdHelper();

    private ResumeAdHelper() {
    }

    public void cancel() {
    }

    public void showAd(Activity activity) {
    }
}
