package unnamed;

/**
 * Something on screen that consumes Back while it is showing, then is told it is closed.
 */
public interface BackPressHandler {
    boolean shouldHandle();

    void setShowing(boolean showing);
}
