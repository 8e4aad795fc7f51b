/*
 * Keys FilterConfig's parameters; FILTER_NONE and WATERMARK get no parameter there. The
 * declaration order is the EnumMap's iteration order, which copyFrom walks.
 */
package unnamed;

/**
 * Every effect the filter config knows, with the name shown for it (curString).
 */
public enum FilterType {
    FILTER_NONE("None"),
    FILTER_LOOKUP("Filter"),
    LightLeak("Light Leak"),
    Grain("Dust"),
    Gradient("Gradient"),
    MASKILTER("Mask"),
    ColorBlend("Color"),
    ThreeD_Effect("3D"),
    WATERMARK("Date"),
    VIGNETTE("Vignette"),
    CONTRAST("Contrast"),
    SATURATION("Saturation"),
    Whitebalance_Temp("ColorTemp"),
    SHARPEN("Sharpen"),
    BRIGHTNESS("Level"),
    HUE("HUE"),
    EXPOSURE("Exposure");

    public final String curString;

    FilterType(String curString) {
        this.curString = curString;
    }
}
