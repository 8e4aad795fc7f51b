package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.id under another name: the ids that code reads through this class.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int ad_icon = R.id.ad_icon;
    public static final int ad_unit_container = R.id.ad_unit_container;
    public static final int adloadingbar = R.id.adloadingbar;
    public static final int admobnativeadview = R.id.admobnativeadview;
    public static final int adstextview = R.id.adstextview;
    public static final int apppurchasecontainer = R.id.apppurchasecontainer;
    public static final int button_unlocall = R.id.button_unlocall;
    public static final int button_unlockfilter_rateforus = R.id.button_unlockfilter_rateforus;
    public static final int button_unlockfilter_withwatchvideo = R.id.button_unlockfilter_withwatchvideo;
    public static final int editbutton = R.id.editbutton;
    public static final int imageview = R.id.imageview;
    public static final int instagrambutton = R.id.instagrambutton;
    public static final int localadscontainer = R.id.localadscontainer;
    public static final int lomomasklistview2 = R.id.lomomasklistview2;
    public static final int maincambutton = R.id.maincambutton;
    public static final int mainsettingbutton = R.id.mainsettingbutton;
    public static final int masktypebutton = R.id.masktypebutton;
    public static final int multicollagebutton = R.id.multicollagebutton;
    public static final int native_ad_icon = R.id.native_ad_icon;
    public static final int nativeadcontainer = R.id.nativeadcontainer;
    public static final int nativeadlayout = R.id.nativeadlayout;
    public static final int normalcontainer = R.id.normalcontainer;
    public static final int purchaseprice = R.id.purchaseprice;
    public static final int rateusdetailview = R.id.rateusdetailview;
    public static final int rateustextview = R.id.rateustextview;
    public static final int shimmer_unlockall = R.id.shimmer_unlockall;
    public static final int singlecollagebutton = R.id.singlecollagebutton;
    public static final int storebutton = R.id.storebutton;
    public static final int textview = R.id.textview;
    public static final int textview_unlockall_price = R.id.textview_unlockall_price;
    public static final int unlockallbutton = R.id.unlockallbutton;
    public static final int watchaddetailview = R.id.watchaddetailview;
    public static final int watchadtextview = R.id.watchadtextview;
}
