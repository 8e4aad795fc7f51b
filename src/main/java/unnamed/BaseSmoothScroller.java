package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Base of the app's smooth scrollers.
 */
public class BaseSmoothScroller extends LinearSmoothScroller {
    public BaseSmoothScroller(Context context) {
        super(context);
    }
}
