/*
 * Sets a single tint colour on an ImageView's image, either from a colour resource or from a ready
 * ARGB value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Tints an ImageView's image, from a colour resource or from a colour value.
 */
public final class ViewTinter {

    private ViewTinter() {
    }

    public static void tint(Context context, ImageView imageView, int colorRes) {
        // The resource is resolved to a colour against the context first, then handed to the value
        // overload.
        tint(imageView, ContextCompat.getColor(context, colorRes));
    }

    public static void tint(ImageView imageView, int color) {
        // valueOf makes a list that gives the same colour for every view state.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }
}
