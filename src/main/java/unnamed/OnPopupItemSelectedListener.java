/*
 * Callback for a chosen popup row, given its index and label.
 */
package unnamed;

/**
 * Hears the row picked in a ListPopup: its position and its text.
 */
public interface OnPopupItemSelectedListener {
    void onItemSelected(int position, String text);
}
