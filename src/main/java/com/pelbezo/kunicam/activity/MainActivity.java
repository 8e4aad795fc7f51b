/*
 * Home screen that routes taps to the camera, photo editing, collage, settings and store screens,
 * and manages ads around them. A camera tap asks for CAMERA through Dexter. Edit and Instagram
 * taps ask for storage permissions through EasyPermissions, then open a multi-choice album picker;
 * the picked image is decoded to a size limit and passed on. The isInstagramMode flag, set by the
 * tapped button before onCollageClicked runs, decides whether the bitmap goes to the
 * single-collage composer or to ImageHandleActivity through CropHolder. A feature tap sets
 * resumeAdPending, so the next onResume shows one resume ad and clears the flag.
 */
package com.pelbezo.kunicam.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.collagemag.activity.activity.CollageComposeSingleActivity;
import com.collagemag.activity.activity.store.StoreActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.BackPressDialogHelper;
import unnamed.BitmapLoader;
import unnamed.CollageLauncher;
import unnamed.CropHolder;
import unnamed.DimensionUtils;
import unnamed.InterstitialAdLibManager;
import unnamed.NativeAdLibManager;
import unnamed.NativeAdViewListener;
import unnamed.PermissionDialogHelper;
import unnamed.PurchaseUnlocker;
import unnamed.ResumeAdHelper;
import unnamed.RewardAdManager;
import unnamed.ScreenAdaptHelper;
import unnamed.SettingsStore;
import unnamed.UnlockPromptGuard;

import galdevio.camera.com.adslib.locads.IconAdManager;
import galdevio.camera.com.adslib.nativead.NativeAdView;

public final class MainActivity extends AppBaseActivity {
    /**
     * Set by each feature tap before leaving this screen; onResume consumes it once, so coming
     * back shows a single resume ad rather than one on every resume.
     */
    public boolean resumeAdPending;
    /**
     * Set by the edit button (false) and the Instagram button (true), and read later in the
     * picker's result callback, so it must be set before onCollageClicked starts the permission or
     * picker flow.
     */
    public boolean isInstagramMode;
    /**
     * Holds the latest permission-denied dialog so onPause can dismiss it; each new denial
     * overwrites the reference.
     */
    public AlertDialog dialog;
    /**
     * Map from view id to view, created lazily on first use by findCachedViewById.
     */
    public HashMap findViewCache;

    static {
        // Creates the stateless companion holder once, when the class loads.
        new MainActivity.Companion(null);
    }

    /**
     * Code 124 lets EasyPermissions call this method again once the storage permissions requested
     * under that same code are granted, so the two codes must match.
     */
    @AfterPermissionGranted(124)
    private final void onCollageClicked() {
        if (!EasyPermissions.hasPermissions(this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
            // Without both storage permissions it shows the rationale and asks; the picker opens
            // only on a later call, once both are granted.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask),
                    124,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            pickImage();
        }
    }

    // Shows the unlock dialog after a short delay when no other prompt is pending.
    public final void scheduleAdCheck() {
        // The three checks run in order with short-circuit &&, so showDialogIfNeeded, which may
        // show its own dialog, runs only when prompts are not suppressed, and the due check runs
        // only if no back-press dialog was shown.
        if (!UnlockPromptGuard.INSTANCE.isSuppressed(this)
                && !BackPressDialogHelper.INSTANCE.showDialogIfNeeded(this, false)
                && PurchaseUnlocker.isPurchaseDue(this)) {
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread such as the main thread, as it does from onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.showPromoDialog();
                }
            }, 1000L);
        }
    }

    /**
     * Builds a white-themed picker with four columns and no in-picker camera, then starts it; the
     * selection arrives later in onResult.
     */
    public final void pickImage() {
        Widget.Builder builder = Widget.newLightBuilder(this);
        builder.title("ALBUM");
        builder.statusBarColor(Color.WHITE);
        builder.toolBarColor(Color.WHITE);
        builder.navigationBarColor(Color.WHITE);
        builder.mediaItemCheckSelector(getResources().getColor(R.color.bgcolor_gray),
                getResources().getColor(org.wysaid.library.R.color.bgcolor));
        builder.bucketItemCheckSelector(getResources().getColor(R.color.bgcolor_gray),
                getResources().getColor(org.wysaid.library.R.color.bgcolor));
        Widget.ButtonStyle.Builder buttonStyleBuilder = Widget.ButtonStyle.newLightBuilder(this);
        buttonStyleBuilder.setButtonSelector(Color.WHITE, Color.WHITE);
        builder.buttonStyle(buttonStyleBuilder.build());
        Widget widget = builder.build();
        ImageMultipleWrapper albumChoice = Album.image(this).multipleChoice();
        albumChoice.widget(widget);
        albumChoice.camera(false);
        albumChoice.columnCount(4);
        albumChoice.afterFilterVisibility(false);
        albumChoice.onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public final void onAction(ArrayList<AlbumFile> list) {
                // An empty selection opens nothing. The picker closes itself after this call.
                if (list.size() > 0) {
                    // Several files can be picked, but only the last one is used: picking three
                    // images opens just the third.
                    AlbumFile albumFile = list.get(list.size() - 1);
                    String path = albumFile.getPath();
                    if (isInstagramMode) {
                        // Both branches decode with the same max size from settings, used as both
                        // the width bound and the height bound.
                        int maxSize = SettingsStore.getMaxImageSize(MainActivity.this);
                        Bitmap bitmap = BitmapLoader.loadBitmap(path, maxSize, maxSize);
                        CollageComposeSingleActivity.start(MainActivity.this, bitmap, null);
                    } else {
                        int maxSize = SettingsStore.getMaxImageSize(MainActivity.this);
                        // The bitmap goes through the static CropHolder field rather than the
                        // Intent, so it must be stored before ImageHandleActivity starts.
                        CropHolder.bitmap = BitmapLoader.loadBitmap(path, maxSize, maxSize);
                        Intent intent = new Intent(MainActivity.this, ImageHandleActivity.class);
                        MainActivity.this.startActivity(intent);
                    }
                }
            }
        });
        // Cancelling the picker runs a callback that does nothing.
        albumChoice.onCancel(UnlockCallback.INSTANCE);
        albumChoice.start();
    }

    public final void loadNativeAd() {
        NativeAdLibManager manager = NativeAdLibManager.getInstance();
        // A loaded ad is shown at once; otherwise a load starts, and the listener set in onCreate
        // shows the ad when it arrives.
        if (manager.isAdLoaded()) {
            NativeAdLibManager.getInstance().showAd((FrameLayout) findCachedViewById(R.id.nativeadcontainer));
        } else {
            NativeAdLibManager.getInstance().loadAd(this);
        }
    }

    public final void setResumeAdPending(boolean pending) {
        resumeAdPending = pending;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so the helper alone decides whether the activity
        // closes.
        BackPressDialogHelper.INSTANCE.onBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The layout must be set first, because every cached lookup goes through findViewById.
        ScreenAdaptHelper.adaptContainer(this, (ConstraintLayout) findCachedViewById(R.id.normalcontainer));
        RequestOptions baseOptions = new RequestOptions().override(200, 200).priority(Priority.NORMAL)
                .placeholder(R.drawable.coffee_new).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions requestOptions = baseOptions.transform(new CenterCrop(), new RoundedCorners(DimensionUtils.dpToPx(this, 5.5F)));
        IconAdManager.instance()
                .handleConfigViewForCardView((FrameLayout) findCachedViewById(R.id.localadscontainer),
                        (TextView) findCachedViewById(R.id.adstextview));
        ((ImageButton) findCachedViewById(R.id.mainsettingbutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AppConfigsActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
        ((CardView) findCachedViewById(R.id.maincambutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Set before the permission check, so the next onResume shows the resume ad
                // whether or not permission is granted.
                MainActivity.this.setResumeAdPending(true);
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.CAMERA");
                Dexter.withActivity(MainActivity.this).withPermissions(permissions)
                        .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                        // Shows the denied dialog and still continues the request, so the system
                        // prompt appears.
                        dialog = PermissionDialogHelper.showPermissionDeniedDialog(MainActivity.this);
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A null report is handled the same as a denial.
                        if (report != null) {
                            if (report.areAllPermissionsGranted()) {
                                Intent intent = new Intent(MainActivity.this, ImageCameraActivity.class);
                                MainActivity.this.startActivity(intent);
                            } else {
                                dialog = PermissionDialogHelper.showPermissionDeniedDialog(MainActivity.this);
                                Toast.makeText(MainActivity.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dialog = PermissionDialogHelper.showPermissionDeniedDialog(MainActivity.this);
                            Toast.makeText(MainActivity.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).check();
            }
        });
        ((CardView) findCachedViewById(R.id.editbutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // False sends the picked image to ImageHandleActivity.
                isInstagramMode = false;
                MainActivity.this.setResumeAdPending(true);
                onCollageClicked();
            }
        });
        ((CardView) findCachedViewById(R.id.singlecollagebutton)).setOnClickListener(SingleCollageClickListener.INSTANCE);
        ((CardView) findCachedViewById(R.id.multicollagebutton)).setOnClickListener(MultiCollageClickListener.INSTANCE);
        ((CardView) findCachedViewById(R.id.instagrambutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // True sends the picked image to the single-collage composer.
                isInstagramMode = true;
                MainActivity.this.setResumeAdPending(true);
                onCollageClicked();
            }
        });
        ((TextView) findCachedViewById(R.id.unlockallbutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.showPromoDialog();
            }
        });
        // The unlock-all shimmer is hidden only if everything is already unlocked at creation time.
        if (PurchaseUnlocker.isAllLocked(this)) {
            ShimmerLayout layout = (ShimmerLayout) findCachedViewById(R.id.shimmer_unlockall);
            layout.setVisibility(View.GONE);
        }
        // Registered before loadNativeAd first runs in onResume, so an ad that finishes loading
        // later is still shown in the container; clicks, closes and failures are ignored.
        NativeAdLibManager.getInstance().setAdListener(new NativeAdViewListener() {
            @Override
            public void onViewAdLoaded(NativeAdView view) {
                NativeAdLibManager.getInstance().showAd((FrameLayout) MainActivity.this.findCachedViewById(R.id.nativeadcontainer));
            }

            @Override
            public void onViewAdClicked(NativeAdView view) {}

            @Override
            public void onViewAdClosed(NativeAdView view) {}

            @Override
            public void onViewAdFailedToLoad(String error, NativeAdView view) {}
        });
        // Runs once per creation, not on every resume.
        scheduleAdCheck();
        ((ImageButton) findCachedViewById(R.id.storebutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, StoreActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Tears down the ad managers before the activity is destroyed.
        InterstitialAdLibManager.getInstance().destroy();
        RewardAdManager.getInstance().destroy();
        NativeAdLibManager.getInstance().destroy();
        IconAdManager.instance().onDestory();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        IconAdManager.instance().cancelTimer();
        // The icon-ad timer and the shimmer stop here and are started again in onResume.
        ResumeAdHelper.INSTANCE.cancel();
        ((ShimmerLayout) findCachedViewById(R.id.shimmer_unlockall)).stopShimmerAnimation();
        // Closes the last permission-denied dialog only if it is still showing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IconAdManager.instance().startOpenTimeTask(200);
        ((ShimmerLayout) findCachedViewById(R.id.shimmer_unlockall)).startShimmerAnimation();
        loadNativeAd();
        // Cleared before the ad shows, so a later onResume without a new feature tap shows no ad.
        if (resumeAdPending) {
            resumeAdPending = false;
            ResumeAdHelper.INSTANCE.showAd(this);
        }
    }

    /**
     * Denied storage requests do nothing, and the user stays on this screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {}

    // Caches view lookups by id.
    public View findCachedViewById(int id) {
        // A null entry counts as a miss, so an id missing from the layout is looked up again on
        // each call.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Empty holder whose marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
