/*
 * Shows a saved photo, lets the user send it to a chosen share target, and then leaves either back
 * to the previous screen or to the main screen. onCreate binds the views, loads a rounded preview
 * from the intent's image string, and after 1200 ms fades the cover, moves the preview and tick
 * onto their target views and fades in the share row. readIntentData turns the same string into
 * the shareImageUri that every share branch reads. onShareTargetSelected routes by target name to
 * ShareUtils, mostly showing the progress dialog first and dismissing it in the finish callback.
 * The backPressed and nextPressed flags pick the exit path in exitActivity.
 */
package com.pelbezo.kunicam.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.collagemag.activity.commonview.ShareHorizentalScrollView;

import java.io.File;
import java.net.URI;

import unnamed.BannerAdHelper;
import unnamed.BitmapUtils;
import unnamed.CropHolder;
import unnamed.DimensionUtils;
import unnamed.EditSession;
import unnamed.GiftAdController;
import unnamed.NativeAdManager;
import unnamed.PageEventHelper;
import unnamed.PurchaseUnlocker;
import unnamed.ShareUtils;

public class PhotoShareActivity extends AppBaseActivity implements ShareHorizentalScrollView.OnShareItemClickListener {
    /**
     * Set only by readIntentData. It stays null when the intent has no image extra, and the share
     * branches pass it on as is.
     */
    public Uri shareImageUri;
    public ImageView sharePreviewStart;
    public ImageView previewImage;
    public ImageView okEndImage;
    public TextView shareFromText;
    public ImageView coverView;
    public ImageView okIcon;

    public FrameLayout shareBtns;
    public FrameLayout tipsLayout;

    public ShareHorizentalScrollView shareScrollView;

    /**
     * Holds the one progress dialog. showProgress reuses it while it is showing, and
     * dismissProgress clears it.
     */
    public ProgressDialog mProgress;
    public FrameLayout cancelBtn;
    public FrameLayout homeBtn;

    /**
     * Taken from the "share_tag" extra only when that extra is non-empty, otherwise left null.
     * Most ShareUtils calls receive it.
     */
    public String shareTag;

    /**
     * Returns early while the dialog is up, so repeated share taps don't stack dialogs. No dialog
     * is built once the activity is finishing. If show throws, the error is swallowed and
     * mProgress keeps its old value.
     */
    public final void showProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            return;
        }

        if (!isFinishing()) {
            try {
                mProgress = ProgressDialog.show(this, "", "");
            } catch (Exception ignore) {
                ;
            }
        }
    }

    /**
     * Clears the reference after dismissing so the next showProgress builds a new dialog. If the
     * activity is already finishing, the dialog is left as is. BaseActivity's purchase flow closes
     * its own dialog through this override, so that one is closed first.
     */
    public final void dismissProgress() {
        super.dismissProgress();
        if (!isFinishing()) {
            try {
                if (mProgress != null && mProgress.isShowing()) {
                    mProgress.dismiss();
                    mProgress = null;
                }
            } catch (Exception ignore) {
                ;
            }
        }

    }

    /**
     * Must run after shareBtns and tipsLayout are bound, because a successful parse changes their
     * visibility.
     */
    public final void readIntentData() {
        if (getIntent() != null) {
            String tempShareTag = getIntent().getStringExtra("share_tag");
            if (tempShareTag != null && tempShareTag.length() > 0) {
                shareTag = tempShareTag;
            }
        }

        Intent intent = getIntent();
        if (intent.getStringExtra("PhotoShareActivity_ToShareImageUri") != null) {
            String imageString = intent
                    .getStringExtra("PhotoShareActivity_ToShareImageUri");
            try {
                File file = new File(new URI(imageString.replace(
                        " ", "%20")));
                file.getPath();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    shareImageUri = FileProvider.getUriForFile(this,
                            "com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.provider", file);

                } else {
                    shareImageUri = Uri.fromFile(file);
                }

                // The share row is shown and the tips hidden only once a Uri has been built.
                shareBtns.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);

                // Stores the raw string under "imageString" in the "savephotoImageString"
                // preferences. commit writes synchronously.
                SharedPreferences.Editor editor = getSharedPreferences(
                        "savephotoImageString", Context.MODE_PRIVATE).edit();
                editor.putString("imageString", imageString);
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();

                finish();
            }
        }
    }

    /**
     * Set by the buttons and the back key just before exitActivity. If both flags are set,
     * backPressed wins.
     */
    public boolean backPressed = false;
    public boolean nextPressed = false;

    /**
     * With backPressed, the activity only finishes, so the screen below it comes back. With
     * nextPressed, the edit session and crop bitmap are cleared, MainActivity is started with
     * CLEAR_TOP and this activity finishes. With neither flag set, nothing happens.
     */
    public final void exitActivity() {
        if (backPressed) {
            try {
                System.gc();
                finish();
            } catch (ActivityNotFoundException e) {
                Log.e("PhotoShare", e.getMessage());
            }
        } else if (nextPressed) {
            try {
                System.gc();

                EditSession.getInstance().clear();
                CropHolder.bitmap = null;
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // instead of stacking a new one over them.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                finish();
            } catch (ActivityNotFoundException e) {
                Log.e("PhotoShare", e.getMessage());
            }
        }
    }

    public void backBtnClicked(View v) {
        if (!clickable) return;

        backPressed = true;
        exitActivity();
    }

    public void nextBtnClicked(View v) {
        if (!clickable) return;

        nextPressed = true;
        exitActivity();
    }

    /**
     * Both button handlers check this gate before acting.
     */
    public boolean clickable = true;

    /**
     * The text fades in over 300 ms. The share row then fades in over 500 ms after a 300 ms delay,
     * so it starts as the text finishes. The container slides up over 600 ms. Any Throwable is
     * swallowed, so a failed animation leaves the screen running.
     */
    public final void playEntryAnimations() {
        try {
            if (previewImage != null && shareFromText != null && shareScrollView != null &&
                    recyclerContainer != null) {
                ObjectAnimator textAnim = ObjectAnimator
                        .ofFloat(shareFromText, "alpha", 0f, 1f)
                        .setDuration(300);
                textAnim.start();

                // The row is set to alpha 0 first, because the start value is only applied once
                // the start delay has passed. Without this the row would show during the 300 ms
                // wait.
                shareScrollView.setAlpha(0);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
                ObjectAnimator shareScrollViewAnim = ObjectAnimator.ofPropertyValuesHolder(shareScrollView, alpha).setDuration(500);
                shareScrollViewAnim.setStartDelay(300);
                shareScrollViewAnim.start();

                // The end value is read from the current translationY, so the container comes back
                // to where layout placed it, starting from 2000 px lower.
                ObjectAnimator shareViewContainerAnim = ObjectAnimator
                        .ofFloat(recyclerContainer, "translationY", 2000, recyclerContainer.getTranslationY())
                        .setDuration(600);
                shareViewContainerAnim.start();


            }
            // onCreate hides these three views, and they appear only when isAllLocked returns
            // false.
            if (!PurchaseUnlocker.isAllLocked(this)) {
                proButton.setVisibility(View.VISIBLE);
                adLayoutButton.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {

        }
    }

    public CardView proButton;
    public CardView adLayoutButton;
    public FrameLayout adContainer;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_photo_share);

        cancelBtn = (FrameLayout) findViewById(R.id.btn_cancel);
        homeBtn = (FrameLayout) findViewById(R.id.btn_home);
        tipsLayout = (FrameLayout) findViewById(R.id.ly_tips);

        cancelBtn.setOnClickListener(v -> backBtnClicked(v));
        homeBtn.setOnClickListener(v -> nextBtnClicked(v));

        sharePreviewStart = (ImageView) findViewById(R.id.share_preview_start);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        okEndImage = (ImageView) findViewById(R.id.iv_ok_end);

        coverView = (ImageView) findViewById(R.id.cover_view);
        okIcon = (ImageView) findViewById(R.id.ok_icon);
        shareFromText = (TextView) findViewById(R.id.tv_share_from_PicLayout);

        // This is the same extra readIntentData parses. Here it feeds the start preview, with
        // corners rounded at radius 30.
        String imagePath = getIntent().getStringExtra("PhotoShareActivity_ToShareImageUri");
        Bitmap originBitmap = BitmapUtils.loadBitmap(imagePath, this);
        if (originBitmap != null) {
            Bitmap bitmap = BitmapUtils.roundCorners(originBitmap, 30);
            sharePreviewStart.setImageBitmap(bitmap);
        }
        // The preview starts invisible because the type 2 animation fades it in while moving it.
        sharePreviewStart.setAlpha(0f);
        coverView.setVisibility(View.VISIBLE);
        okIcon.setVisibility(View.VISIBLE);

        // The 1200 ms delay gives layout time to measure the views. animateToTarget skips the move
        // if any width or height is still zero.
        okIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coverView != null) {
                    runCoverViewAnim(coverView);
                }
                if (okIcon != null && sharePreviewStart != null) {
                    // The preview uses type 2, which scales, moves and fades it in. The tick uses
                    // type 1, which scales and moves it only.
                    animateToTarget(sharePreviewStart, previewImage, 2);
                    animateToTarget(okIcon, okEndImage, 1);
                }
                playEntryAnimations();
            }
        }, 1200);


        shareBtns = (FrameLayout) findViewById(R.id.photo_share_btns);

        shareScrollView = (ShareHorizentalScrollView) findViewById(R.id.tShareScrollView1);
        // Registers this activity so that item taps reach onShareTargetSelected.
        shareScrollView.setmCallback(this);
        shareScrollView.setVerticalScrollBarEnabled(false);
        shareScrollView.setHorizontalScrollBarEnabled(false);
        shareScrollView.setOverScrollMode(ShareHorizentalScrollView.OVER_SCROLL_NEVER);

        // If parsing fails, finish is called but onCreate still runs on to the end.
        readIntentData();

        // Bound after the delayed runnable is posted but well before it runs, so
        // playEntryAnimations sees it as non-null.
        recyclerContainer = (LinearLayout) findViewById(R.id.recylercontainer);
        BannerAdHelper.getInstance().initAds(this);

        proButton = findViewById(R.id.probutton);
        adLayoutButton = findViewById(R.id.adlayoutbutton);
        adContainer = findViewById(R.id.adcontainerlayout);

        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoShareActivity.this.showPromoDialog();
            }
        });
        adLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // giftAdManager is assigned below. This body only runs on a click, after onCreate
                // has set it.
                giftAdManager.show();
            }
        });
        giftAdManager = new GiftAdController(this, R.id.giftadcontianer);

        if (NativeAdManager.getInstance().hasAd()) {
            NativeAdManager.getInstance().showAd(adContainer);
        }

        // Hidden even when a native ad was just shown into adContainer. playEntryAnimations may
        // reveal them later.
        proButton.setVisibility(View.GONE);
        adLayoutButton.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);

        PageEventHelper.instance.onPageShown(this, true);
    }

    public GiftAdController giftAdManager;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeat events from a held key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {

            // Close the gift ad first if it is on screen
            if (giftAdManager.isShowing()) {
                // The gift ad takes the first back press. The next one exits like the cancel
                // button, but without the clickable check.
                giftAdManager.dismiss(true);
                return true;
            }
            backPressed = true;
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        BannerAdHelper.getInstance().pause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public LinearLayout recyclerContainer;

    /**
     * Fades the view from 1 to 0 over 200 ms and sets it to GONE at the end, so it leaves the
     * layout. Cancel does nothing, so a cancelled fade leaves the view in place.
     */
    public void runCoverViewAnim(final View coverView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(coverView, "alpha", 1f, 0f).setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.i("PhotoShare", "onAnimationStart: ");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.i("PhotoShare", "onAnimationEnd: ");
                coverView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setRepeatCount(0);
        animator.start();
    }

    public static void launch(Context context, File imgFile) {
        Intent intent = new Intent(context, PhotoShareActivity.class);
        intent.putExtra("PhotoShareActivity_ToShareImageUri", Uri.fromFile(imgFile).toString());
        context.startActivity(intent);
    }

    /**
     * The scale goes from 1 to target size over source size on each axis. A 200×200 source and a
     * 100×100 target give 0.5 on both. The zero-size guard stops these ratios becoming infinite. A
     * type other than 1 or 2 builds nothing.
     */
    public void animateToTarget(final View sourceView, View targetView, int type) {
        try {
            final float sourceWidth = sourceView.getWidth();
            final float sourceHeight = sourceView.getHeight();

            final float targetWidth = targetView.getWidth();
            final float targetHeight = targetView.getHeight();
            if (sourceWidth == 0 || sourceHeight == 0 || targetWidth == 0 || targetHeight == 0) {
                return;
            }

            PropertyValuesHolder scaleXPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, targetWidth / sourceWidth);
            PropertyValuesHolder scaleYPropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, targetHeight / sourceHeight);
            // Scaling pivots on the view centre, so the end x is shifted by half the width
            // difference, and the end y by half the height difference. For a 200 px source, a
            // 100 px target and target x = 50, the end x is 50 - 50 = 0. The scaled centre is
            // then at 100, which matches the target centre. The halving is integer division, so
            // odd differences round toward zero.
            PropertyValuesHolder moveXPropertyValuesHolder = PropertyValuesHolder.ofFloat("x", sourceView.getX(), targetView.getX() - (sourceView.getWidth() - targetView.getWidth()) / 2);
            PropertyValuesHolder moveYPropertyValuesHolder = PropertyValuesHolder.ofFloat("y", sourceView.getY(), targetView.getY() - (sourceView.getHeight() - targetView.getHeight()) / 2);
            // Only type 2 uses this, so the tick never changes its alpha.
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            ObjectAnimator animator;
            switch (type) {
                case 1:
                    animator = ObjectAnimator.ofPropertyValuesHolder(sourceView, scaleXPropertyValuesHolder, scaleYPropertyValuesHolder, moveXPropertyValuesHolder, moveYPropertyValuesHolder)
                            .setDuration(300);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                    break;
                case 2:
                    animator = ObjectAnimator.ofPropertyValuesHolder(sourceView, scaleXPropertyValuesHolder, scaleYPropertyValuesHolder, moveXPropertyValuesHolder, moveYPropertyValuesHolder, alpha).setDuration(300);
                    animator.start();
                    break;
                default:
                    break;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null bitmap is shared directly; null shares shareImageUri instead. The shown caller
     * passes null. The progress dialog shows before either path and is dismissed in the finish
     * callback.
     */
    public final void shareBitmapToInstagram(Bitmap bitmap) {
        showProgress();
        if (bitmap != null) {
            ShareUtils.shareBitmapToInstagram(this,
                    bitmap
                    , "sync_instagram", null,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else {
            ShareUtils.shareToInstagram(this,
                    shareImageUri, "sync_instagram", null,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        }
    }

    /**
     * The target name must match exactly (compareTo returns 0), and an unknown name does nothing.
     * Moment, WeChat and "more" skip the progress dialog. Instagram first checks that its app is
     * installed and shows a toast if not. The WhatsApp and Messenger calls don't pass shareTag.
     */
    @Override
    public void onShareTargetSelected(String target, Object data) {
        if (0 == target
                .compareTo("sync_facebook")) {
            showProgress();
            ShareUtils.shareToFacebook(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target
                .compareTo("sync_twitter")) {
            showProgress();
            ShareUtils.shareToTwitter(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target.compareTo("sync_instagram")) {
            if (!DimensionUtils.isAppInstalled(this, "com.instagram.android")) {
                Toast.makeText(this,
                        getString(R.string.shareInstagramNotInstall), Toast.LENGTH_LONG).show();
            } else {
                shareBitmapToInstagram(null);
            }
        } else if (0 == target
                .compareTo("sync_tumblr")) {
            showProgress();
            ShareUtils.shareToTumblr(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );

        } else if (0 == target
                .compareTo("sync_sina")) {
            showProgress();
            ShareUtils.shareToSina(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target
                .compareTo("sync_qqzone")) {
            showProgress();
            ShareUtils.shareToQQZone(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target
                .compareTo("sync_qqweibo")) {
            showProgress();
            ShareUtils.shareToQQWeibo(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target
                .compareTo("sync_qq")) {
            showProgress();
            ShareUtils.shareToQQ(this,
                    shareImageUri, target, data,shareTag,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target
                .compareTo("sync_moment")) {
            ShareUtils.shareToMoment(this,
                    shareImageUri);
        } else if (0 == target
                .compareTo("sync_wechat")) {
            ShareUtils.shareToWechat(this,
                    shareImageUri);
        } else if (0 == target
                .compareTo("sync_whatsapp")) {
            showProgress();
            ShareUtils.shareToWhatsapp(this,
                    shareImageUri, target, data,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        } else if (0 == target
                .compareTo("sync_more")) {
            // Builds a plain ACTION_SEND chooser with type image/jpeg, the app name as subject and
            // chooser title, and shareImageUri as the stream, without ShareUtils.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(com.karumi.dexter.R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, getResources().getText(
                    com.karumi.dexter.R.string.app_name)));
        } else if (0 == target
                .compareTo("sync_messenger")) {
            showProgress();
            ShareUtils.shareToMessenger(this,
                    shareImageUri,
                    new ShareUtils.OnShareListener() {
                        @Override
                        public void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded) {
                            dismissProgress();
                        }
                    }
            );
        }
    }
}
