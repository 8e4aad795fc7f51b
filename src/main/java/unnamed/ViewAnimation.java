/*
 * Builds a view animation step by step: the chained setters and property calls fill fields and a
 * list of value holders, and start() turns them into one ObjectAnimator that plays every holder at
 * once over the set duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the properties to animate on one view and runs them together on start().
 * translate moves along Y; scale changes X and Y alike.
 */
public class ViewAnimation {
    public final View view;
    /**
     * Grows with each translate or scale call and is never cleared, so repeated calls stack
     * holders for the same property.
     */
    public final List<PropertyValuesHolder> values = new ArrayList<>();
    /**
     * In milliseconds.
     */
    public long duration = 300;
    /**
     * Null keeps the animator's default interpolator.
     */
    public TimeInterpolator interpolator = null;
    public AnimationStopListener stopListener = null;

    public ViewAnimation(View view) {
        this.view = view;
    }

    public ViewAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimation translate(float from, float to) {
        values.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, to));
        return this;
    }

    public ViewAnimation scale(float from, float to) {
        values.add(PropertyValuesHolder.ofFloat(View.SCALE_X, from, to));
        values.add(PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        return this;
    }

    public ViewAnimation setStopListener(AnimationStopListener listener) {
        this.stopListener = listener;
        return this;
    }

    /**
     * Builds a new animator on every call, so calling start twice runs the holders twice. The stop
     * listener is hooked to onAnimationEnd, which the platform also calls after a cancel.
     */
    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                values.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (stopListener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    stopListener.onStop();
                }
            });
        }
        animator.start();
    }
}
