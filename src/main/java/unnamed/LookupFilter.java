package unnamed;

/**
 * A colour lookup table (lookup/*.jpg).
 */
public class LookupFilter extends FilterItem {
}
