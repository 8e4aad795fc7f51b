/*
 * A mutable holder for one slider. FilterConfig keeps one per type and reads value when it builds
 * its rule string.
 */
package unnamed;

/**
 * One strength or adjustment: its seek bar range (min, max, default mark, step) and its value.
 */
public class FilterParameter {
    public float minValue;
    public float maxValue;
    public float defaultValue;
    public float stepValue;
    public float value;

    public FilterParameter(float minValue, float maxValue, float defaultValue, float stepValue, float value) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.stepValue = stepValue;
        this.value = value;
    }

    /**
     * Used by FilterConfig.copyFrom, so two configs never share a parameter object.
     */
    public FilterParameter copy() {
        return new FilterParameter(minValue, maxValue, defaultValue, stepValue, value);
    }
}
