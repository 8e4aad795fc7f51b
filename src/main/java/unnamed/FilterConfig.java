/*
 * Holds one parameter per adjustable FilterType in an EnumMap, plus the picked texture paths,
 * colour, 3D index, blend-mode indexes and watermark. Screens change it through the setters and
 * next* methods, then call buildConfigString (or setValue, which rebuilds and pushes to a GL view
 * at once) to get the rule string. copyFrom makes a second, independent config, which
 * FilterAdapter uses to render thumbnails without touching the one on screen. The constructor
 * creates every parameter, so getFilter is non-null for all types but FILTER_NONE and WATERMARK,
 * and the string builders rely on that.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Locale;

/**
 * The effects picked on the camera or editor screen, turned into the renderer's rule string
 * (CGE syntax) by buildConfigString. Blend strengths run 0..1 and go into the string as 0..100;
 * an effect with no texture or a zero strength is left out, and so is an adjustment at its
 * neutral value. Textures are named by their asset-relative path, which the renderer loads
 * through CGENativeLibrary's image callback.
 */
public class FilterConfig {
    /**
     * Blend-mode names are written straight into the rule; the mode fields below index these
     * arrays.
     */
    static final String[] LEAK_MODES = {"screen", "lighten", "add", "softlight", "overlay"};
    static final String[] MASK_MODES = {"multiply", "overlay", "softlight", "darken", "screen"};
    static final String[] GRADIENT_MODES = {"overlay", "softlight", "screen", "multiply", "color", "hardlight"};
    static final String[] COLOR_MODES = {"overlay", "softlight", "multiply", "screen", "color", "hue"};

    /**
     * Filled by the constructor for every effect and adjustment and never emptied, which is why
     * the getFilter calls in the builders are not null-checked.
     */
    private final EnumMap<FilterType, FilterParameter> params = new EnumMap<>(FilterType.class);
    /**
     * Texture paths relative to the assets; "" means the effect is off.
     */
    private String lookup = "";
    private String lightLeak = "";
    private String dust = "";
    private String mask = "";
    private String gradient = "";
    /**
     * true once setColorBlend has been called. red, green and blue are expected in 0..255, since
     * the inverse is computed as 255 minus each.
     */
    private boolean hasColor;
    private int red, green, blue;
    private boolean colorReversed;
    /**
     * -1 means no 3D effect has been picked; setThreeD stores the item's index.
     */
    private int threeDIndex = -1;
    private int leakMode, maskMode, gradientMode, colorMode;
    private final WatermarkInfo watermark = new WatermarkInfo();

    public FilterConfig() {
        // Strengths: lookups and leaks start on, dust too (a pick sets none), the rest start off
        // and get their default on the first pick.
        blend(FilterType.FILTER_LOOKUP, 1f, 1f);
        blend(FilterType.LightLeak, 0.7f, 0.7f);
        blend(FilterType.Grain, 0.5f, 0.5f);
        blend(FilterType.Gradient, 0.5f, 0f);
        blend(FilterType.MASKILTER, 0.5f, 0f);
        blend(FilterType.ColorBlend, 1f, 0f);
        blend(FilterType.ThreeD_Effect, 0.5f, 0f);
        // Adjustments start at their neutral value, which is also the seek bar's default mark.
        params.put(FilterType.VIGNETTE, new FilterParameter(0f, 1f, 0f, 0.01f, 0f));
        params.put(FilterType.CONTRAST, new FilterParameter(0.5f, 2f, 1f, 0.01f, 1f));
        params.put(FilterType.SATURATION, new FilterParameter(0f, 2f, 1f, 0.01f, 1f));
        params.put(FilterType.Whitebalance_Temp, new FilterParameter(-1f, 1f, 0f, 0.01f, 0f));
        params.put(FilterType.SHARPEN, new FilterParameter(0f, 5f, 0f, 0.05f, 0f));
        params.put(FilterType.BRIGHTNESS, new FilterParameter(-0.5f, 0.5f, 0f, 0.01f, 0f));
        params.put(FilterType.HUE, new FilterParameter(-1f, 1f, 0f, 0.01f, 0f));
        params.put(FilterType.EXPOSURE, new FilterParameter(-1f, 1f, 0f, 0.01f, 0f));
    }

    private void blend(FilterType type, float defaultValue, float value) {
        // Every blend gets the range 0..1 and step 0.01; only the default mark and the start value
        // differ.
        params.put(type, new FilterParameter(0f, 1f, defaultValue, 0.01f, value));
    }

    /** The parameter of a type, or null for a type without one (FILTER_NONE, WATERMARK). */
    public FilterParameter getFilter(FilterType type) {
        return params.get(type);
    }

    public WatermarkInfo getWatermark() {
        return watermark;
    }

    // Texture setters: "" (the original item) takes the effect away.
    public void setLookup(String path) {
        lookup = path;
    }

    public void setLightLeak(String path) {
        lightLeak = path;
    }

    public void setDust(String path) {
        dust = path;
    }

    public void setMask(String path) {
        mask = path;
    }

    public void setGradient(String path) {
        gradient = path;
    }

    public void setThreeD(ThreeDFilter item) {
        threeDIndex = item.index;
    }

    public void setColorBlend(int r, int g, int b) {
        hasColor = true;
        red = r;
        green = g;
        blue = b;
    }

    /** true blends the colour as picked, false its inverse (the callers pass !item.isReversed). */
    public void setColorReversed(boolean reversed) {
        colorReversed = reversed;
    }

    // Blend modes: each next* moves to the following mode of its list and wraps at the end.
    public void nextLeak() {
        // Example: leakMode 4 (overlay) plus one wraps to 0 (screen).
        leakMode = (leakMode + 1) % LEAK_MODES.length;
    }

    public void nextMask() {
        maskMode = (maskMode + 1) % MASK_MODES.length;
    }

    public void nextGradient() {
        gradientMode = (gradientMode + 1) % GRADIENT_MODES.length;
    }

    public void nextColor() {
        colorMode = (colorMode + 1) % COLOR_MODES.length;
    }

    public String getLightleakTypeName() {
        // Locale.US keeps the upper-casing the same whatever the device language.
        return LEAK_MODES[leakMode].toUpperCase(Locale.US);
    }

    public String getMaskTypeName() {
        return MASK_MODES[maskMode].toUpperCase(Locale.US);
    }

    public String getGradientTypeName() {
        return GRADIENT_MODES[gradientMode].toUpperCase(Locale.US);
    }

    public String getColorTypeName() {
        return COLOR_MODES[colorMode].toUpperCase(Locale.US);
    }

    /**
     * Sets one strength and pushes the rebuilt string to the view at once.
     */
    public void setValue(float value, FilterType type, GLSurfaceView view) {
        // FILTER_NONE and WATERMARK have no parameter, so nothing is stored, but the string is
        // still rebuilt and pushed (e.g. after a watermark change).
        FilterParameter param = getFilter(type);
        if (param != null) {
            param.value = value;
        }
        String config = buildConfigString();
        // Any other view type, or null, receives nothing; the new value stays in this config
        // either way.
        if (view instanceof CameraGLSurfaceView) {
            ((CameraGLSurfaceView) view).setFilterWithConfig(config);
        } else if (view instanceof ImageGLSurfaceView) {
            ((ImageGLSurfaceView) view).setFilterWithConfig(config);
        }
    }

    /** Makes this config an independent copy of other (its parameters and watermark are new). */
    public void copyFrom(FilterConfig other) {
        // Copying a config onto itself is skipped.
        if (other == this) {
            return;
        }
        for (FilterType type : other.params.keySet()) {
            // Each parameter is copied, so later slider changes on one config don't move the
            // other's values.
            params.put(type, other.params.get(type).copy());
        }
        lookup = other.lookup;
        lightLeak = other.lightLeak;
        dust = other.dust;
        mask = other.mask;
        gradient = other.gradient;
        hasColor = other.hasColor;
        red = other.red;
        green = other.green;
        blue = other.blue;
        colorReversed = other.colorReversed;
        threeDIndex = other.threeDIndex;
        leakMode = other.leakMode;
        maskMode = other.maskMode;
        gradientMode = other.gradientMode;
        colorMode = other.colorMode;
        // The watermark object is kept and refilled rather than replaced, because the field is
        // final and callers may still hold it from getWatermark.
        watermark.copyFrom(other.watermark);
    }

    /**
     * The rule string, in this order: lookup, adjustments, light leak, dust, gradient, colour,
     * mask, 3D, vignette, date stamp. Example: a lookup, a leak at 0.7 and contrast 1.3 give
     * "@adjust lut lookup/lookup_pro1.jpg 100 @adjust contrast 1.3 @blend screen
     * lightleak/lightleak_normal1.jpg 70".
     */
    public String buildConfigString() {
        // Parts are collected and then joined with single spaces, so a config with every effect
        // off and every adjustment neutral gives "".
        ArrayList<String> parts = new ArrayList<>();
        if (on(lookup, FilterType.FILTER_LOOKUP)) {
            // CGE's lut has no strength of its own; this renderer reads a trailing percentage.
            parts.add("@adjust lut " + lookup + " " + percent(FilterType.FILTER_LOOKUP));
        }
        // An adjustment appears only when its value differs from its neutral default: contrast 1.3
        // gives "@adjust contrast 1.3", and contrast 1 gives nothing.
        adjust(parts, FilterType.CONTRAST, "contrast", "");
        adjust(parts, FilterType.SATURATION, "saturation", "");
        adjust(parts, FilterType.BRIGHTNESS, "brightness", "");
        adjust(parts, FilterType.EXPOSURE, "exposure", "");
        // The tail supplies the rule's remaining arguments as fixed values after the slider value,
        // e.g. hue 0.2 gives "@adjust hsl 0.2 0 0".
        adjust(parts, FilterType.Whitebalance_Temp, "whitebalance", " 1");
        adjust(parts, FilterType.HUE, "hsl", " 0 0");
        adjust(parts, FilterType.SHARPEN, "sharpen", "");
        if (on(lightLeak, FilterType.LightLeak)) {
            parts.add("@blend " + LEAK_MODES[leakMode] + " " + lightLeak + " " + percent(FilterType.LightLeak));
        }
        if (on(dust, FilterType.Grain)) {
            parts.add("@blend screen " + dust + " " + percent(FilterType.Grain));
        }
        if (on(gradient, FilterType.Gradient)) {
            parts.add("@blend " + GRADIENT_MODES[gradientMode] + " " + gradient + " " + percent(FilterType.Gradient));
        }
        // colorReversed true writes the picked colour and false its inverse: red 200 with
        // colorReversed false gives 55. The fixed 255 follows the three channels, then comes the
        // strength as a percent.
        if (hasColor && getFilter(FilterType.ColorBlend).value > 0f) {
            int r = colorReversed ? red : 255 - red;
            int g = colorReversed ? green : 255 - green;
            int b = colorReversed ? blue : 255 - blue;
            parts.add("@pixblend " + COLOR_MODES[colorMode] + " " + r + " " + g + " " + b + " 255 "
                    + percent(FilterType.ColorBlend));
        }
        if (on(mask, FilterType.MASKILTER)) {
            // krblend keeps the mask's aspect ratio
            parts.add("@krblend " + MASK_MODES[maskMode] + " " + mask + " " + percent(FilterType.MASKILTER));
        }
        if (threeDIndex >= 0 && getFilter(FilterType.ThreeD_Effect).value > 0f) {
            // CGE has no 3D effect built in: this renderer's own rule (channel shift, by index)
            parts.add("@threed " + threeDIndex + " " + percent(FilterType.ThreeD_Effect));
        }
        // Vignette 0 is neutral and adds nothing. A value of 0.3 gives "@vignette 0.7 1", so a
        // larger value moves the start radius inward.
        float vignette = getFilter(FilterType.VIGNETTE).value;
        if (vignette > 0f) {
            // CGE vignette takes the radius where darkening starts and its range
            parts.add("@vignette " + number(1f - vignette) + " 1");
        }
        // The watermark supplies its own rule, or "" to add nothing; it always comes last.
        String stamp = watermark.toConfig();
        if (!stamp.isEmpty()) {
            parts.add(stamp);
        }
        return String.join(" ", parts);
    }

    private boolean on(String path, FilterType type) {
        // An effect counts only with a non-empty path and a strength above 0, so a leak path at
        // strength 0 is dropped.
        return path != null && !path.isEmpty() && getFilter(type).value > 0f;
    }

    private int percent(FilterType type) {
        // Strength 0.7 becomes 70; rounding keeps a float product such as 69.99 from turning into
        // 69.
        return Math.round(getFilter(type).value * 100f);
    }

    private void adjust(ArrayList<String> parts, FilterType type, String name, String tail) {
        FilterParameter param = getFilter(type);
        // The comparison is exact, so a slider must land back on the default value itself for the
        // part to drop.
        if (param.value != param.defaultValue) {
            parts.add("@adjust " + name + " " + number(param.value) + tail);
        }
    }

    /** A value with at most three decimals and no trailing zeros: 1.3 as "1.3", 1 as "1". */
    static String number(float value) {
        // Example: 0.25f formats as "0.250" and strips to "0.25"; 2f goes from "2.000" to "2." to
        // "2".
        String text = String.format(Locale.US, "%.3f", value);
        text = text.replaceAll("0+$", "");
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}
