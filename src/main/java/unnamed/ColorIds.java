package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.color under another name: the ids that code reads through this class.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int bgcolor = R.color.bgcolor;
}
