/*
 * Fills a container view with the ad view from LocalConfig and tracks whether it is on screen.
 * show replaces whatever the container held. dismiss hides it either at once or after a 200 ms
 * fade, and clears it either way.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import galdevio.camera.com.adslib.locads.LocalConfig;

/**
 * The share screen's gift: shows the ad config's local ad (LocalConfig) in the container with the
 * given id, until dismissed.
 */
public class GiftAdController {

    public final Activity activity;
    public final int containerId;
    public boolean showing = false;

    public GiftAdController(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void show() {
        ViewGroup container = activity.findViewById(containerId);
        container.removeAllViews();
        container.addView(LocalConfig.instance().handleConfigViewForIcon(activity),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Restores the opacity that an earlier animated dismiss left at 0.
        container.setAlpha(1f);
        container.setVisibility(View.VISIBLE);
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Hides the gift, fading it out first when animated. */
    public void dismiss(boolean animated) {
        // The flag drops at once, even while the fade is still running.
        showing = false;
        final ViewGroup container = activity.findViewById(containerId);
        if (!animated) {
            container.setVisibility(View.GONE);
            container.removeAllViews();
            return;
        }
        container.animate().alpha(0f).setDuration(200).withEndAction(() -> {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }).start();
    }
}
