/*
 * A filter item that selects one 3D effect by its index.
 */
package unnamed;

/**
 * One of the 3D (channel shift) effects, numbered by index.
 */
public class ThreeDFilter extends FilterItem {
    public int index;
}
