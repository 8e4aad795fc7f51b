package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.drawable under another name: the ids that code reads through this class.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int icon_kodaapp = R.drawable.icon_kodaapp;
}
