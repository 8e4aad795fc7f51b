/*
 * A plain data holder for a group: its effect type, preview image path, source, member filters and
 * lock; no code here reads or fills it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A named group of filters with a large preview image.
 */
public class FilterGroup extends FilterGroupBase {
    public FilterType groupType;
    public String label;
    public String bigImagePath;
    public SourceType sourceType;
    public ArrayList<FilterItem> filters = new ArrayList<>();
    public ArrayList<FilterBase> previewList;
    public LockType lockType;
    public boolean hasPreview;
}
