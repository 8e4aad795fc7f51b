package unnamed;

/**
 * One background colour of the colour grid.
 */
public class ColorItem {
    public int color;

    public ColorItem(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
