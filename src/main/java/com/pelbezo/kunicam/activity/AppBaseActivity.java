/*
 * Base for the app's screens. It sets a title-less window with white status and navigation bars,
 * sends back presses to closeActivity, and can show a promo dialog. The dialog takes its content
 * from a callback that supplies a restore action, preview image URLs and a feature text. onPause
 * dismisses the dialog so it does not stay up after the activity leaves the foreground.
 */
package com.pelbezo.kunicam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PromoCallback;
import unnamed.PromoDialog;
import unnamed.StatusBarUtils;

import galdevio.camera.com.adslib.ScreenAdActivity;

public class AppBaseActivity extends ScreenAdActivity {

    /**
     * One dialog per activity, reused by every showPromoDialog call and dismissed in onPause.
     */
    public PromoDialog promoDialog = new PromoDialog();

    public void showPromoDialog(){
        promoDialog.show(this, new PromoCallback() {
            @Override
            public void onRestore() {
                try {
                    // Errors from restoring are only printed, so a failure does not crash the
                    // dialog's click.
                    restorePurchases();
                }catch (Throwable e){e.printStackTrace();}
            }

            @Override
            public ArrayList<String> getImageUrls() {
                String[] thumbs = {
                        "file:///android_asset/purchase/FILTER/purchase_bw5.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_c3.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_c7.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_c8.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_f5.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_h11.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_h14.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_lightleak_16.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_lightleak_17.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_lightleak_19.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_m13.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_p1.jpg",
                        "file:///android_asset/purchase/FILTER/purchase_p6.jpg",
                };

                // Each call returns a new mutable list holding the 13 asset URLs above.
                ArrayList<String> images = new ArrayList<>();
                images.addAll(Arrays.asList(thumbs));
                return images;
            }

            @Override
            public String getDescription() {
                return "Free to access all future features.\n\n" +
                        "*Adjustments(Contrast, Sharpen, Brightness, Vignette, " +
                        "HSL, HSV, Haze, Color balance, White balance, Exposure, etc.). \n\n" +
                        "*70+ Professionally designed filters. \n\n" +
                        "*20+ Film scratches and dust. \n\n" +
                        "*40+ Light-leak effects. \n\n" +
                        "*3D effect (Chromatic aberration) + Glitch \n\n" +
                        "*1000+ Color & Gradient effects.\n\n" +
                        "*30+ Retro mask styles.\n\n" +
                        "*Date stamp.";
            }
        });

    }

    @Override
    public void closeActivity() {
        // Back presses and the close buttons of the subclasses here all end in this method, so
        // overriding it changes every one of those exits.
        finish();
    }

    // ----------启动其他activity----------
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back does not reach the superclass handler; it goes through closeActivity instead.
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate but before subclasses call setContentView, which window
        // features must precede.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Errors are only printed; a failure in one call skips the bar settings after it.
        try {
            StatusBarUtils.setStatusBarColor(this, 0xffffffff);
            StatusBarUtils.setNavigationBarColor(this, 0xffffffff);
            StatusBarUtils.setLightStatusBar(this, true);
        }catch (Throwable e){e.printStackTrace();}

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        promoDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
