package unnamed;

import android.graphics.Bitmap;

/**
 * Hands the picture and the filter config from one screen to the next.
 */
public class CropHolder {
    public static Bitmap bitmap;
    public static FilterConfig pendingFilterConfig;
}
