package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.drawable under another name: the ids that code reads through this class.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int focus_succeed = R.drawable.focus_succeed;
}
