package unnamed;

/**
 * A section title row; only title is set.
 */
public class FilterHeader extends FilterItem {
}
