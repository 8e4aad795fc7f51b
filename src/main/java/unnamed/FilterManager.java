/*
 * A process-wide registry of preview lists, created eagerly. register only appends, so a list
 * added twice appears twice.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Keeps the preview lists registered by the group builders.
 */
public class FilterManager {
    private static final FilterManager instance = new FilterManager();
    public final ArrayList<ArrayList<FilterBase>> previewLists = new ArrayList<>();

    public static FilterManager getInstance() {
        return instance;
    }

    public void register(ArrayList<FilterBase> previewList) {
        previewLists.add(previewList);
    }
}
