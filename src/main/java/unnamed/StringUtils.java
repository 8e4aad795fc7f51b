package unnamed;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        // trim strips every character up to and including space, so tabs and newlines count as
        // blank.
        return s == null || s.trim().isEmpty();
    }
}
