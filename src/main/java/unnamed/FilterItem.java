/*
 * Row data for the filter lists. Subclasses mark the effect kind, and FilterAdapter reads the
 * label, art, colour and lock fields.
 */
package unnamed;

/**
 * One row of a filter list. Text fields default to "" so header rows match no name.
 */
public class FilterItem extends FilterBase {
    public String title = "";
    /** Asset-relative name handed to the renderer, "" for the original (no effect). */
    public String path = "";
    /** The same asset as a URL, for thumbnails; "" when there is none. */
    public String assetUrl = "";
    public int iconRes;
    public int bgColorRes;
    public FilterType type;
}
