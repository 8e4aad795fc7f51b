/*
 * Placements a ListPopup supports; only opening above the anchor exists.
 */
package unnamed;

/**
 * Where a ListPopup opens relative to its anchor view.
 */
public enum PopupPosition {
    Top
}
