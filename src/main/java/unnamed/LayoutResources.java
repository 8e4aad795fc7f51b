package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.layout under another name: the ids that code reads through this class.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int view_color_scroll = R.layout.view_color_scroll;
}
