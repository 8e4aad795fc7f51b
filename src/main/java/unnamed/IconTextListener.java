/*
 * A single callback carrying the rendered ad's headline text.
 */
package unnamed;

import android.view.View;

/**
 * Told the headline of a native icon ad once it is rendered, with the network's ad view (null for
 * Facebook).
 */
public interface IconTextListener {
    void onIconText(View view, String text);
}
