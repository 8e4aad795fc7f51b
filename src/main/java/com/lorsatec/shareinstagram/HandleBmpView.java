/*
 * Shows a source bitmap fitted to the view with an inset, rounded corners and an optional outer
 * blur shadow. It does this by drawing into a new bitmap and setting that bitmap as the image.
 * onLayout and setSrcBitmap work out the fit: a scale that makes the source fill the view's width
 * or height, and an offset that centers it on the other axis. renderBitmap folds that fit and the
 * output size into one Matrix, which both places the content rectangle and serves as the shader's
 * local matrix. The radius setters re-render at once through refreshImage.
 */
package com.lorsatec.shareinstagram;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.BitmapTouchListener;

public class HandleBmpView extends AppCompatImageView {
    public Context context;
    /**
     * Shadow blur width in view pixels; 0 turns the shadow off in renderBitmap.
     */
    public float shadowRadius;
    public Shader shader;
    public float cornerRadius = 10.0f;// corner radius of the image, in
    // pixel
    public float borderRadius = 0.0f;// inset of the image from the view edge
    public boolean shadowEnabled = true;
    public Paint bitmapPaint;// content painter
    public Paint borderPaint;// border painter
    public Paint shadowPaint;// shadow painter
    public Bitmap srcBitmap;//原图
    public float srcWidth, srcHeight;//原图尺寸
    public float viewWidth, viewHeight;//视图尺寸
    public float scale = 1.0f;// 图像缩放到当前viewsrv的比例
    public PointF offset = new PointF(0f,0f);// 图像左上角在视图中的平移距离
    public boolean ready = false;// 所需的几个值是否都为非零，只有都不为0，才能开始计算正确的offset等参数
    /**
     * Last bitmap built by refreshImage; it is what the view displays.
     */
    public Bitmap cachedBitmap = null;

    public HandleBmpView(Context context,
                         AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);

    }

    public HandleBmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public HandleBmpView(Context context) {
        super(context);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        this.context = context;

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        // getResources对每个view都是一样的
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        shadowPaint = new Paint();

        // Starting at 0 means no shadow is drawn until setShadowRadius gives a positive value.
        // renderBitmap replaces this SOLID mask filter with an OUTER blur sized to the shadow.
        this.shadowRadius = 0.0f;
        BlurMaskFilter filter = new BlurMaskFilter(40, BlurMaskFilter.Blur.SOLID);
        shadowPaint.setMaskFilter(filter);
        shadowPaint.setColor(Color.BLACK);

        // 初始化边框笔刷
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        setOnTouchListener(new BitmapTouchListener());
    }

    public void refreshImage(){
        // Rendering at the view's own width makes ratio 1 in renderBitmap, so the result matches
        // the view pixel for pixel. While viewWidth is 0, bitmap creation fails, renderBitmap
        // returns null, and the image is cleared.
        int renderWidth = (int) viewWidth;
        cachedBitmap = renderBitmap(renderWidth);
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(cachedBitmap);
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = bottom - top;
        viewWidth = right - left;
        // A zero size skips the fit, which would otherwise divide by zero. ready is set only once
        // both sides are non-zero.
        if(viewWidth == 0.0f || viewHeight == 0.0f) return;
        ready = true;
        float viewRatio = viewWidth/viewHeight;
        if (srcBitmap != null) {
            // Example: view 1000x800 (ratio 1.25) and source 2000x1000 (ratio 2). The source is
            // wider, so scale = 0.5 and offset.y = (800 - 500)/2 = 150. A 1000x2000 source instead
            // gives scale 0.4 and offset.x = (1000 - 400)/2 = 300.
            if(srcWidth/srcHeight >= viewRatio){
                //原图比当前视图更宽
                scale = viewWidth/srcWidth;
                offset.x = 0.0f;
                offset.y = (viewHeight - srcHeight * scale)/2.0f;
            }else{
                //原图比当前视图更窄
                scale = viewHeight/srcHeight;
                offset.y = 0.0f;
                offset.x = (viewWidth - srcWidth * scale)/2.0f;
            }
        }
    }

    //set border radius of the image
    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        this.refreshImage();
    }

    // set corner radius of the image
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.refreshImage();
    }

    // set effect radius of shadow
    public void setShadowRadius(float percent) {
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        // The new paint drops the mask filter set in initPaints; renderBitmap sets a fresh one
        // before each shadow draw.
        shadowPaint = new Paint();
        // percent is a percentage of 6dp. Example: percent=50 at density 2 gives 6*2*50/100 = 6 px.
        this.shadowRadius = 6 * dm.density * percent / 100.0f;
        this.refreshImage();
    }

    public void setSrcBitmap(Bitmap bitmap){
        srcBitmap = bitmap;
        // bitmap must not be null, because its size is read before any check.
        srcHeight = bitmap.getHeight();
        srcWidth = bitmap.getWidth();
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The fit is computed here only while scale still holds its starting 1.0 and the view
        // already has a size; later layouts recompute it in onLayout.
        if(viewHeight != 0.0f && viewWidth != 0.0f && scale == 1.0f){
            float viewRatio = viewWidth/viewHeight;
            if (srcBitmap != null) {
                if(srcWidth/srcHeight >= viewRatio){
                    //原图比当前视图更宽
                    scale = viewWidth/srcWidth;
                    offset.x = 0.0f;
                    offset.y = (viewHeight - srcHeight * scale)/2.0f;
                }else{
                    //原图比当前视图更窄
                    scale = viewHeight/srcHeight;
                    offset.y = 0.0f;
                    offset.x = (viewWidth - srcWidth * scale)/2.0f;
                }
            }
        }

        // This only prepares the paint; nothing is drawn until refreshImage runs.
        shader = createShader(bitmap);
        bitmapPaint.setShader(shader);
    }

    public final Shader createShader(Bitmap bitmap) {
        if (bitmap == null) return null;
        // REPEAT tiling never shows, because the drawn rectangle is the mapped source bounds
        // shrunk by insets and so stays inside one tile.
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    public final Bitmap renderBitmap(int width){
        try{
            // ratio converts view pixels to output pixels. Width 2000 on a 1000-wide view gives 2,
            // which doubles every radius and inset, and height keeps the view's aspect.
            float ratio = width/viewWidth;
            int height = (int)(width*viewHeight/viewWidth);
            Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // A blank, transparent bitmap of the right size is returned, so the image is cleared
            // rather than set to null.
            if(!ready || srcBitmap == null || srcBitmap.isRecycled()){
                //buffer not ready, don't draw anything
                return bitmap;
            }

            // Order matters: fit scale, then centering offset (both in view pixels), then the
            // output ratio. A source point (x, y) lands at ((x*scale + offset.x)*ratio, (y*scale +
            // offset.y)*ratio).
            Matrix matrix = new Matrix();
            //应用当前视图的缩放参数
            matrix.postScale(scale, scale);
            //应用当前视图的移动参数
            matrix.postTranslate(offset.x, offset.y);
            //应用bitmap本身的缩放参数=bitmap新尺寸/view尺寸
            matrix.postScale(ratio, ratio);

            //计算具有正确缩放比例的边界尺寸
            RectF contentRect = new RectF(0.0f,0.0f,srcWidth,srcHeight);
            matrix.mapRect(contentRect);
            // borderRadius and shadowRadius are in view pixels, so they are multiplied by ratio.
            contentRect.inset(borderRadius*ratio,borderRadius*ratio);

            // The extra shadow inset leaves a margin around the content. The OUTER blur draws
            // nothing inside the rounded rectangle and spreads outward into that margin.
            if(shadowEnabled && shadowRadius > 0.0f){
                //include the shadow inset and render inset shadow on the view edge
                contentRect.inset(shadowRadius*ratio,shadowRadius*ratio);
                shadowPaint.setMaskFilter(
                        new BlurMaskFilter(shadowRadius * ratio,
                                BlurMaskFilter.Blur.OUTER));
                canvas.drawRoundRect(new RectF(contentRect), cornerRadius*ratio,
                        cornerRadius*ratio, shadowPaint);
            }

            // Giving the shader the same matrix makes the bitmap's pixels line up with
            // contentRect.
            shader.setLocalMatrix(matrix);
            canvas.drawRoundRect(contentRect, cornerRadius*ratio, cornerRadius*ratio,
                    bitmapPaint);
            return bitmap;
        }catch(Throwable e){
            e.printStackTrace();
        }
        return null;
    }
}
