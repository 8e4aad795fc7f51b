/*
 * Holds the date-stamp settings, copies them between instances, shows them on a preview TextView
 * and turns them into a config fragment. The image size must be set before toConfig, or it yields
 * an empty string.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import java.util.Locale;

/**
 * The date stamp: its text ("" for none), colour, font (a file in assets/fonts/) and scale. It
 * is laid out against the image size when the config string is built: bottom right, with a
 * margin and a text height of 1/20 of the image's shorter side at scale 1.
 */
public class WatermarkInfo {
    private String text = "";
    private int color = 0xFFFFA500;
    private String font;
    /**
     * A multiplier on both the preview's 16 sp text size and the config's text height.
     */
    private float scale = 1f;
    /**
     * Zero until setImageSize is called; toConfig treats zero or less as no image.
     */
    private float imageWidth;
    private float imageHeight;

    public void setImageSize(float width, float height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    /**
     * Copies all six fields, the image size included, so the copy builds the same config string.
     */
    public void copyFrom(WatermarkInfo other) {
        text = other.text;
        color = other.color;
        font = other.font;
        scale = other.scale;
        imageWidth = other.imageWidth;
        imageHeight = other.imageHeight;
    }

    /**
     * Shows the stamp on the screen's date preview (timetextview), or hides it when there is no
     * text.
     */
    public void applyTo(Activity activity) {
        TextView preview = activity.findViewById(R.id.timetextview);
        preview.setText(text);
        preview.setTextColor(color);
        // Scale multiplies a 16 sp base: 1.5 gives 24 sp.
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scale);
        // Without a font the preview keeps its current typeface; the asset is loaded anew on each
        // call.
        if (font != null) {
            preview.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + font));
        }
        preview.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The stamp's part of the config string: "@watermark x y size #AARRGGBB "font" "text"", with
     * x, y the bottom-right anchor in image pixels; "" when there is no text or no image size.
     */
    String toConfig() {
        if (text.isEmpty() || imageWidth <= 0f || imageHeight <= 0f) {
            return "";
        }
        // Worked: a 1080 by 720 image gives side 36, anchor x 1044 and y 684, and at scale 2 a
        // text size of 72.
        float side = Math.min(imageWidth, imageHeight) / 20f;
        int x = Math.round(imageWidth - side);
        int y = Math.round(imageHeight - side);
        // %08X on the signed int prints all eight ARGB hex digits, alpha first; a null font
        // becomes empty quotes.
        return String.format(Locale.US, "@watermark %d %d %d #%08X \"%s\" \"%s\"", x, y, Math.round(side * scale),
                color, font == null ? "" : font, text);
    }
}
