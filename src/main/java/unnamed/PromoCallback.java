/*
 * Supplies the unlock-all dialog's images and text, and handles its unlock button.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What the unlock-all dialog shows, and what its button does.
 */
public interface PromoCallback {
    /** Called by the dialog's unlock button. */
    void onRestore();

    /** Preview images, as URLs Glide can load (file:///android_asset/... for the bundled ones). */
    ArrayList<String> getImageUrls();

    /**
     * Shown as text under the images.
     */
    String getDescription();
}
