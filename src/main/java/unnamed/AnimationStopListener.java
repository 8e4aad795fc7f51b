package unnamed;

/**
 * Called once when a ViewAnimation has run to its end.
 */
public interface AnimationStopListener {
    void onStop();
}
