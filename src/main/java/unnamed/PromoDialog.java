/*
 * Builds the unlock-all dialog in code each time show is called. It holds a sideways-scrolling row
 * of square thumbnails loaded by Glide, with the callback's description under it, all inside a
 * vertical scroll, in an AlertDialog with unlock and cancel buttons. The shown dialog is kept so
 * that dismiss, or the next show, can close it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The unlock-all offer: a row of preview images and the description from the callback, and a
 * button that calls the callback's onRestore. Nothing is built before show, so the dialog can be
 * created before its activity has a window.
 */
public class PromoDialog {
    /**
     * The dialog currently shown, or null when none is.
     */
    private AlertDialog dialog;

    public void show(Activity activity, final PromoCallback callback) {
        // Closes any earlier dialog so repeated calls never stack two.
        dismiss();
        int pad = DimensionUtils.dpToPx(activity, 16);
        int thumb = DimensionUtils.dpToPx(activity, 96);

        LinearLayout images = new LinearLayout(activity);
        images.setOrientation(LinearLayout.HORIZONTAL);
        for (String url : callback.getImageUrls()) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumb, thumb);
            // A quarter of the padding, in integer pixels, goes between thumbnails: a pad of 42
            // gives 10.
            params.rightMargin = pad / 4;
            images.addView(image, params);
            // Glide fills each image asynchronously, so the dialog can open before the pictures
            // arrive.
            Glide.with(activity).load(url).into(image);
        }
        HorizontalScrollView strip = new HorizontalScrollView(activity);
        strip.addView(images);

        TextView description = new TextView(activity);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        description.setText(callback.getDescription());
        description.setPadding(0, pad, 0, 0);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);
        content.addView(strip);
        content.addView(description);
        // Lets the whole content scroll when the description is too tall for the screen.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(content);

        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.label_unlock_all)
                .setView(scroll)
                .setPositiveButton(R.string.label_unlock_all, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The dialog closes itself after a button click, so onRestore does not
                        // need to dismiss it.
                        callback.onRestore();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Safe to call when the dialog was never shown. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
