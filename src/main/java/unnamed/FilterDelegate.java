/*
 * Receives FilterAdapter's taps; one must be set before any row is tapped.
 */
package unnamed;

/**
 * Hears the filter lists: a new item picked, or the picked item tapped again.
 */
public interface FilterDelegate {
    void onRefresh();

    void onItemSelected(FilterItem item, int position);
}
