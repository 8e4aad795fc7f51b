package unnamed;

import android.view.View;

/**
 * Chained alpha fades: Fader.fade(a).setValues(1f, 0f).setDuration(150).setOnEnd(r)
 * .andThen(b).setValues(0f, 1f).setDuration(150).start() fades a out, runs r, then fades b in.
 */
public class Fader {

    private final View view;
    private final Fader first;
    private Fader next;
    private float from = 0f;
    private float to = 1f;
    private long duration = 300;
    private Runnable onEnd;

    private Fader(View view, Fader first) {
        this.view = view;
        this.first = first == null ? this : first;
    }

    public static Fader fade(View view) {
        return new Fader(view, null);
    }

    public Fader setValues(float from, float to) {
        this.from = from;
        this.to = to;
        return this;
    }

    public Fader setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Runs when this step's fade has ended, before the next step starts. */
    public Fader setOnEnd(Runnable onEnd) {
        this.onEnd = onEnd;
        return this;
    }

    /** A step that starts when this one ends. */
    public Fader andThen(View view) {
        next = new Fader(view, first);
        return next;
    }

    /** Starts the chain from its first step. */
    public void start() {
        first.run();
    }

    private void run() {
        view.setAlpha(from);
        view.animate().alpha(to).setDuration(duration).withEndAction(() -> {
            if (onEnd != null) {
                onEnd.run();
            }
            if (next != null) {
                next.run();
            }
        }).start();
    }
}
