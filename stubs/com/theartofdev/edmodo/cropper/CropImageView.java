// Stand-in for android-image-cropper's CropImageView (library not served), written from
// ImageCropActivity's use only: the image fit-centred with a crop window over it. One finger inside
// the window moves it, near a corner resizes it (keeping the ratio when it is fixed);
// getCroppedImage cuts the window's part out of the (rotated) image. Images come as bitmaps and the
// crop is made at once, so neither listener ever hears anything.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** A finished crop, as a listener would get it. */
    public static class CropResult {
    }

    private static final int NONE = 0, MOVE = 1, CORNER = 2;

    private Bitmap image; // as turned by the rotations so far
    private boolean fixedAspectRatio = false;
    private int aspectX = 1, aspectY = 1;
    /** The crop window in image pixels. */
    private final RectF window = new RectF();
    private final Matrix imageToView = new Matrix();
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchMode = NONE;
    private float anchorX, anchorY; // MOVE: last touch in image pixels; CORNER: the fixed corner
    private final float touchRadius;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xffffffff);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /**
     * Ignores the listener; the library's view calls it when an image from a Uri has loaded.
     */
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
    }

    /**
     * Ignores the listener; the library's view calls it when an asynchronous crop ends.
     */
    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        resetWindow();
    }

    /** Turns the image shown clockwise by degrees more. */
    public void rotateImage(int degrees) {
        if (image == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), rotation, true);
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        if (fixed) {
            resetWindow();
        }
    }

    /** Fixes the window to width:height, e.g. (9, 16) for a portrait window. */
    public void setAspectRatio(int width, int height) {
        aspectX = width;
        aspectY = height;
        setFixedAspectRatio(true);
    }

    /** The part of the image under the crop window, or null without an image. */
    public Bitmap getCroppedImage() {
        if (image == null) {
            return null;
        }
        Rect cropBounds = new Rect();
        window.round(cropBounds);
        cropBounds.intersect(0, 0, image.getWidth(), image.getHeight());
        return Bitmap.createBitmap(image, cropBounds.left, cropBounds.top, Math.max(1, cropBounds.width()),
                Math.max(1, cropBounds.height()));
    }

    /** The whole image, or the largest centred window of the fixed ratio. */
    private void resetWindow() {
        if (image == null) {
            window.setEmpty();
        } else {
            float w = image.getWidth(), h = image.getHeight();
            if (fixedAspectRatio) {
                float ratio = (float) aspectX / aspectY;
                if (w / h > ratio) {
                    w = h * ratio;
                } else {
                    h = w / ratio;
                }
            }
            float left = (image.getWidth() - w) / 2f, top = (image.getHeight() - h) / 2f;
            window.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    private void updateMatrix() {
        imageToView.reset();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
            imageToView.postScale(scale, scale);
            imageToView.postTranslate((getWidth() - image.getWidth() * scale) / 2f,
                    (getHeight() - image.getHeight() * scale) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(image, imageToView, imagePaint);
        RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
        imageToView.mapRect(shown);
        RectF crop = new RectF(window);
        imageToView.mapRect(crop);
        canvas.drawRect(shown.left, shown.top, shown.right, crop.top, dimPaint);
        canvas.drawRect(shown.left, crop.bottom, shown.right, shown.bottom, dimPaint);
        canvas.drawRect(shown.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, shown.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    /**
     * Only a corner drag resizes and a drag inside moves; the library's view also resizes from the
     * edges.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        updateMatrix();
        Matrix viewToImage = new Matrix();
        imageToView.invert(viewToImage);
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        float radius = viewToImage.mapRadius(touchRadius);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = NONE;
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.left, window.bottom}, {window.right, window.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(point[0] - corners[i][0], point[1] - corners[i][1]) <= radius) {
                        touchMode = CORNER;
                        // the corner opposite the touched one stays where it is
                        anchorX = corners[3 - i][0];
                        anchorY = corners[3 - i][1];
                    }
                }
                if (touchMode == NONE && window.contains(point[0], point[1])) {
                    touchMode = MOVE;
                    anchorX = point[0];
                    anchorY = point[1];
                }
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    float dx = Math.max(-window.left, Math.min(point[0] - anchorX, image.getWidth() - window.right));
                    float dy = Math.max(-window.top, Math.min(point[1] - anchorY, image.getHeight() - window.bottom));
                    window.offset(dx, dy);
                    anchorX = point[0];
                    anchorY = point[1];
                } else if (touchMode == CORNER) {
                    resizeTo(point[0], point[1], radius);
                }
                invalidate();
                return true;
            default:
                touchMode = NONE;
                return true;
        }
    }

    /** Moves the dragged corner to (x, y) inside the image, the opposite corner fixed. */
    private void resizeTo(float x, float y, float minSize) {
        x = Math.max(0, Math.min(x, image.getWidth()));
        y = Math.max(0, Math.min(y, image.getHeight()));
        float w = Math.max(Math.abs(x - anchorX), minSize);
        float h = Math.max(Math.abs(y - anchorY), minSize);
        float signX = x < anchorX ? -1 : 1, signY = y < anchorY ? -1 : 1;
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            float maxW = signX < 0 ? anchorX : image.getWidth() - anchorX;
            float maxH = signY < 0 ? anchorY : image.getHeight() - anchorY;
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
        }
        window.set(Math.min(anchorX, anchorX + signX * w), Math.min(anchorY, anchorY + signY * h),
                Math.max(anchorX, anchorX + signX * w), Math.max(anchorY, anchorY + signY * h));
    }
}
