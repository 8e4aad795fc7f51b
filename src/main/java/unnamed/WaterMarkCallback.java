/*
 * One method per date-stamp setting, each given the new value, plus a value-less onChanged notice.
 */
package unnamed;

/**
 * Hears the date-stamp controls. Each change is followed by onChanged.
 */
public interface WaterMarkCallback {
    void onColorChanged(int color);

    void onFontChanged(String fontName);

    void onScaleChanged(float scale);

    void onDateFormatChanged(String text);

    void onChanged();
}
