package unnamed;

/**
 * A light leak texture blended over the image.
 */
public class LightLeakFilter extends FilterItem {
}
