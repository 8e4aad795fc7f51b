package unnamed;

import android.graphics.Color;

/**
 * A flat colour blended over the image.
 */
public class ColorFilter extends FilterItem {
    public int color;
    public boolean isOriginal;
    public boolean isReversed;

    public void setColor(int color) {
        this.color = color;
    }

    public int red() {
        return Color.red(color);
    }

    public int green() {
        return Color.green(color);
    }

    public int blue() {
        return Color.blue(color);
    }
}
