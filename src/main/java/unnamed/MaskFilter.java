/*
 * A filter item that adds a mask texture drawn at an opacity.
 */
package unnamed;

/**
 * A vignette-like mask texture (lomo/*.jpeg).
 */
public class MaskFilter extends FilterItem {
    public float opacity;
}
