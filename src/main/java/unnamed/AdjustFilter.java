package unnamed;

/**
 * An adjustment tool; its type names the parameter it edits.
 */
public class AdjustFilter extends FilterItem {
}
