package unnamed;

/**
 * A gradient texture blended over the image.
 */
public class GradientFilter extends FilterItem {
}
