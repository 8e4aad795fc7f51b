/*
 * Shared click handler, one static instance, that starts the single-image collage flow by calling
 * CollageLauncher with null as its argument.
 */
package com.pelbezo.kunicam.activity;

import android.view.View;

import unnamed.CollageLauncher;

public final class SingleCollageClickListener implements View.OnClickListener {
    public static final SingleCollageClickListener INSTANCE = new SingleCollageClickListener();

    @Override
    public final void onClick(View view) {
        CollageLauncher.startSingleCollage(null);
    }
}
