/*
 * Composes a photo onto a square of solid colour and saves the result. start parks the bitmap in
 * the static pendingBitmap and launches the screen, and onCreate takes it from there, builds the
 * swatch grid and paints the starting white. A swatch tap goes through applyBackgroundColor, which
 * keeps the colour in backgroundColor for renderSquare and repaints the square and the
 * current-colour view. Save renders a 1080-pixel square and hands it to ImageSaver; when the
 * callback reports success, it opens PhotoShareActivity on the saved file.
 */
package com.collagemag.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.lorsatec.shareinstagram.ColorScrollView;
import com.lorsatec.shareinstagram.HandleBmpView;
import com.lorsatec.updatealert.RoundedCornerLayout;
import com.pelbezo.kunicam.activity.AppBaseActivity;
import com.pelbezo.kunicam.activity.PhotoShareActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.ColorItem;
import unnamed.DimensionUtils;
import unnamed.ImageSaver;

/**
 * The Instagram square composer: the photo fitted in a square over a background colour picked from
 * a grid of swatches. Save renders the square, saves it and opens the share screen.
 */
public class CollageComposeSingleActivity extends AppBaseActivity {
    /**
     * Edge of the saved square in pixels, so every save is 1080 x 1080 whatever the screen size.
     */
    public static final int OUTPUT_SIZE = 1080;
    /**
     * Serves both as the number of swatches per row and as the divisor of the screen width, so the
     * 20 colours fill exactly two full rows.
     */
    public static final int COLUMN_COUNT = 10;
    /**
     * Opaque ARGB values in grid order: colour i sits in column i % 10 and row i / 10.
     */
    public static final int[] BACKGROUND_COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFF607D8B, 0xFF795548,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
            0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800};

    /** A photo is too large for an intent extra, so start hands it over here. */
    public static Bitmap pendingBitmap;

    public HandleBmpView handleBmpView;
    public FrameLayout squareContainer;
    public RoundedCornerLayout currentColorView;
    public ColorScrollView colorScrollView;
    /**
     * The current choice. renderSquare reads it, so a save uses whichever colour was applied last.
     */
    public int backgroundColor = Color.WHITE;

    /** shareTag: every caller passes null, so there is none to hand on to the share screen. */
    public static void start(Activity activity, Bitmap bitmap, String shareTag) {
        // Static so that the new activity instance can read it in onCreate. It is set before
        // startActivity, so it is already in place when onCreate runs.
        pendingBitmap = bitmap;
        activity.startActivity(new Intent(activity, CollageComposeSingleActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_compose_single);
        if (pendingBitmap == null) {
            // Nothing to compose (the photo could not be decoded).
            finish();
            return;
        }
        squareContainer = findViewById(R.id.compose_square);
        currentColorView = findViewById(R.id.compose_current_color);
        colorScrollView = findViewById(R.id.compose_colors);
        handleBmpView = findViewById(R.id.compose_image);
        handleBmpView.setSrcBitmap(pendingBitmap);
        // The view renders its image at its own size, so it renders again whenever that changes.
        handleBmpView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change in width or height re-renders. A layout pass that moves the view
                // at the same size, say from 0..1080 to 10..1090, leaves the image as it is.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    handleBmpView.refreshImage();
                }
            }
        });
        // setupColors and applyBackgroundColor use the views found above, so they must come after
        // those lookups. Painting here makes the square match backgroundColor's starting white.
        setupColors();
        applyBackgroundColor(backgroundColor);

        findViewById(R.id.compose_back).setOnClickListener(v -> closeActivity());
        findViewById(R.id.compose_save).setOnClickListener(v -> saveImage());
    }

    /**
     * Gives the colour view its palette and cell sizes (one row of cells per COLUMN_COUNT colours,
     * across the full screen width) and fills it with a rounded swatch per colour.
     */
    public void setupColors() {
        // Integer division drops the remainder: on a 1085-pixel-wide screen each cell is 108
        // pixels and 5 pixels stay unused.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
        int cellHeight = DimensionUtils.dpToPx(this, 40);
        int inset = DimensionUtils.dpToPx(this, 3);
        colorScrollView.columnCount = COLUMN_COUNT;
        colorScrollView.cellWidth = cellWidth;
        colorScrollView.cellHeight = cellHeight;
        colorScrollView.colors = new ArrayList<>();
        for (int i = 0; i < BACKGROUND_COLORS.length; i++) {
            colorScrollView.colors.add(new ColorItem(BACKGROUND_COLORS[i]));
            RoundedCornerLayout swatch = new RoundedCornerLayout(this, null);
            swatch.setCurColor(BACKGROUND_COLORS[i]);
            // The inset comes off both sides of the cell. With 108-pixel cells at density 3 (40 dp
            // = 120 px, 3 dp = 9 px), a swatch is 90 x 102 pixels.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cellWidth - 2 * inset, cellHeight - 2 * inset);
            // Colour 13 lands in column 3, row 1: left 3*108+9 = 333, top 120+9 = 129.
            params.leftMargin = (i % COLUMN_COUNT) * cellWidth + inset;
            params.topMargin = (i / COLUMN_COUNT) * cellHeight + inset;
            colorScrollView.colorContainer.addView(swatch, params);
        }
        // Only a selection acts; the touch start and end callbacks are left empty.
        colorScrollView.setOnMultyColorSelectorLisener(new ColorScrollView.ColorSelectorListener() {
            @Override
            public void onColorSelected(int color) {
                applyBackgroundColor(color);
            }

            @Override
            public void onTouchStart() {
            }

            @Override
            public void onTouchEnd() {
            }
        });
    }

    public void applyBackgroundColor(int color) {
        backgroundColor = color;
        squareContainer.setBackgroundColor(color);
        currentColorView.setCurColor(color);
    }

    /** The background colour with the photo as the view shows it, size x size pixels. */
    public Bitmap renderSquare(int size) {
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        // The colour is drawn first, so any part the photo does not cover shows the background.
        canvas.drawColor(backgroundColor);
        // The rendered photo is drawn at the origin without scaling. When renderBitmap returns
        // null, the square is plain colour.
        Bitmap image = handleBmpView.renderBitmap(size);
        if (image != null) {
            canvas.drawBitmap(image, 0, 0, null);
        }
        return square;
    }

    public void saveImage() {
        // The progress indicator stays up until the save callback dismisses it on the UI thread.
        showProgress("");
        ImageSaver.save(this, renderSquare(OUTPUT_SIZE), true, null, new ImageSaver.SaveCallback() {
            @Override
            public void onSaved(boolean success, String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        // On failure the progress is dismissed and the user stays on this screen.
                        if (success) {
                            Intent intent = new Intent(CollageComposeSingleActivity.this, PhotoShareActivity.class);
                            // The saved path becomes a file URI, passed as a string extra.
                            intent.putExtra("PhotoShareActivity_ToShareImageUri", Uri.fromFile(new File(path)).toString());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }
}
