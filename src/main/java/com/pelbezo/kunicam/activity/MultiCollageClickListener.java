/*
 * Shared click handler, one static instance, that opens the multi-image collage flow by calling
 * CollageLauncher with a null argument.
 */
package com.pelbezo.kunicam.activity;

import android.view.View;

import unnamed.CollageLauncher;

public final class MultiCollageClickListener implements View.OnClickListener {
    public static final MultiCollageClickListener INSTANCE = new MultiCollageClickListener();

    @Override
    public final void onClick(View view) {
        CollageLauncher.startMultiCollage(null);
    }
}
