package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.layout under another name: the ids that code reads through this class.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int button_imagetext = R.layout.button_imagetext;
    public static final int view_apppurchase = R.layout.view_apppurchase;
    public static final int view_nativead_admob_icon = R.layout.view_nativead_admob_icon;
    public static final int view_nativead_icon = R.layout.view_nativead_icon;
    public static final int view_type_recylerview = R.layout.view_type_recylerview;
}
