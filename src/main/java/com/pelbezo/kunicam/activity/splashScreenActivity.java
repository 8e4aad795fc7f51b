/*
 * Shows the splash layout, then runs two timed steps on the main thread. At 300 ms it force-locks
 * purchases and starts ad config, native ad preload, billing, the local config download and two
 * more preloaders. At 1000 ms it opens MainActivity and finishes, unless the activity is already
 * finishing. Meanwhile, the Firebase instance ID token is copied to the clipboard when that async
 * fetch completes.
 */
package com.pelbezo.kunicam.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import unnamed.AdConfig;
import unnamed.AdPreloader;
import unnamed.BillingManager;
import unnamed.NativeAdManager;
import unnamed.PurchaseUnlocker;
import unnamed.RewardAdPreloader;

import galdevio.camera.com.adslib.locads.LocalConfig;

public class splashScreenActivity extends AppBaseActivity {
    /**
     * Turns the purchase unlocker's force lock on for this context, in the 300 ms step, before ads
     * and billing start.
     */
    public final void initPrivacyPolicy() {
        PurchaseUnlocker.setForceLock(this, true);
    }

    /**
     * The listener runs when the async fetch finishes. A failed task does nothing. On success, the
     * token replaces the clipboard's primary clip under the label "Label", and any Throwable is
     * caught.
     */
    public final void copyInstanceIdToClipboard() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {

                        try {
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", token);
                            clipboard.setPrimaryClip(clip);

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        copyInstanceIdToClipboard();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left by back before the hand-off: home does not open.
                if (splashScreenActivity.this.isFinishing()) {
                    return;
                }
                Intent mainIntent = new Intent(
                        splashScreenActivity.this,
                        MainActivity.class);
                splashScreenActivity.this.startActivity(mainIntent);

                splashScreenActivity.this.finish();
            }
        }, 1000);

        // This step has no isFinishing check, so it runs even if the user left within 300 ms.
        // AdConfig is set up before the native ad preload and initSdks.
        new Handler().postDelayed(() -> {
            initPrivacyPolicy();

            AdConfig.init(this);

            NativeAdManager.getInstance().preload(true);

            BillingManager.getInstance().init(this);

            LocalConfig.instance().downloadConfig(this);
            initSdks();

        }, 300);
    }

    public final void initSdks() {
        AdPreloader.getInstance().preload();


        RewardAdPreloader.getInstance().preload();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
