// Part of the stand-in for the GPU filter library org.wysaid (not served): the GLSurfaceView under
// its camera and image views. It keeps the last config string; there is no GL thread, so pausing
// and the surface events start nothing.
package org.wysaid.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

abstract class NoGLThreadSurfaceView extends GLSurfaceView {
    final Handler handler = new Handler(Looper.getMainLooper());
    private String config = "";

    NoGLThreadSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
    }

    /** The last config string given. */
    public String getCurrentConfig() {
        return config;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
