package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A banner ad config: how often a banner is shown (percent) and the sources to try, in order.
 */
public class AdConfig {

    private int showRate = 0;
    private ArrayList<AdItem> items = null;

    /**
     * Called by the splash. The config itself comes from ConfigManager, so there is nothing to
     * start here.
     */
    public static void init(Context context) {
    }

    public int getShowRate() {
        return showRate;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public ArrayList<AdItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AdItem> items) {
        this.items = items;
    }
}
