/*
 * Kinds of lock an item can carry; free items carry none.
 */
package unnamed;

/**
 * How an item is locked. A free item has no lock type (null).
 */
public enum LockType {
    LOCK_WATCHADVIDEO
}
