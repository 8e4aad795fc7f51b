package unnamed;

/**
 * A dust texture blended over the image.
 */
public class GrainFilter extends FilterItem {
}
