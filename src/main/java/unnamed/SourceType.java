/*
 * Origins a filter group's images can load from; only bundled assets exist.
 */
package unnamed;

/**
 * Where a filter group's images come from.
 */
public enum SourceType {
    ASSET
}
