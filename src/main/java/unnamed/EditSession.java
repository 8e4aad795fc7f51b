package unnamed;

/**
 * The state of one edit: the locked items in use, which block saving.
 */
public class EditSession {
    private static final EditSession instance = new EditSession();

    public static EditSession getInstance() {
        return instance;
    }

    /** Forgets the locked items of the last edit, so they do not block the next one. */
    public void clear() {
        PurchaseUnlocker.ensureLockedIds();
        PurchaseUnlocker.lockedIds.clear();
    }
}
