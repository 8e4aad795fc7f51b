/*
 * Records its measured size so that draw can cover the whole area with a rounded rectangle after
 * the children are painted. Only the children's pixels in the four corner cut-outs stay visible.
 * setCurColor changes the fill and triggers a redraw.
 */
package com.lorsatec.updatealert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DimensionUtils;

/**
 * A layout that draws a rounded rectangle in its current color over its content.
 */
public class RoundedCornerLayout extends FrameLayout {

    public Paint clearPaint;
    public float cornerRadius;
    public float width;
    public float height;
    public int color;

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attr, int defStyle) {
        // getResources对每个view都是一样的
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The corner radius comes from DimensionUtils.dpToPx with 4.
        cornerRadius =  DimensionUtils.dpToPx(getContext(), 4);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Opaque black until setCurColor is called.
        color = 0xff000000;
        // Layouts skip their own drawing by default; without this call the draw override would not
        // run.
        this.setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the rectangle lands on top of them.
        super.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        RectF bounds = new RectF(0, 0, width, height);
        canvas.drawRoundRect(bounds,  cornerRadius, cornerRadius,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes the parent offers. They equal the final size under exact specs but
        // can differ under other specs.
        width =  View.MeasureSpec.getSize(widthMeasureSpec);
        height =  View.MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setCurColor(int color){
        this.color = color;
        invalidate();
    }
}
