package unnamed;

/**
 * Supertype of the filter groups.
 */
public class FilterGroupBase {
}
