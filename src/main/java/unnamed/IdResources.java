package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.id under another name: the ids that code reads through this class.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int layout_color_container = R.id.layout_color_container;
}
