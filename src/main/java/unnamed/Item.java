package unnamed;

/**
 * Base of the entries held by ItemList (ItemList is itself one, so lists can nest).
 */
public class Item {
}
