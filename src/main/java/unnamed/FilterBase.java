/*
 * Base data for list entries: the shown label, the key its lock is kept under and the lock type,
 * with a one-entry preview list by default.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What every list entry has: its name, its id (the key of its lock) and its lock type.
 */
public class FilterBase {
    public String label = "";
    public String filterId = "";
    public LockType lockType;

    /**
     * The id locks and unlocks are kept under (PurchaseUnlocker keys on it).
     */
    public String getId() {
        return filterId;
    }

    /**
     * The entries a group shows as its preview: this entry alone.
     */
    public ArrayList<FilterBase> getPreviewList() {
        // A new list is built on each call, so a caller changing it affects no other caller.
        ArrayList<FilterBase> list = new ArrayList<>();
        list.add(this);
        return list;
    }
}
