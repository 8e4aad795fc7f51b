/*
 * Shows the unlock-all state and the button that acts on it. refreshState reads PurchaseUnlocker
 * and sets the label and the button's enabled state. It runs on every resume and after every
 * dismissProgress, so the screen catches up after any flow that shows progress. The buy button
 * calls the inherited restorePurchases.
 */
package com.collagemag.activity.activity.store;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.pelbezo.kunicam.activity.AppBaseActivity;

import unnamed.PurchaseUnlocker;

/**
 * The store: the one product the app sells, "unlock all", with its price and a buy button that
 * starts BaseActivity's purchase flow. Shows "Unlocked" once everything is unlocked.
 */
public class StoreActivity extends AppBaseActivity {
    public TextView priceView;
    public Button buyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        priceView = findViewById(R.id.store_price);
        buyButton = findViewById(R.id.store_buy);
        findViewById(R.id.store_close).setOnClickListener(v -> closeActivity());
        buyButton.setOnClickListener(v -> restorePurchases());
    }

    /** onResume follows onCreate, so this also shows the first state. */
    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    /** The purchase flow ends here on success and on error, so the state is shown again. */
    @Override
    public void dismissProgress() {
        super.dismissProgress();
        refreshState();
    }

    public void refreshState() {
        // When isAllLocked returns true, the label reads "Unlocked" and the button is disabled.
        // Otherwise the label is whatever getAllLockPrice returns for this context and "$1.49",
        // and the button is enabled.
        if (PurchaseUnlocker.isAllLocked(this)) {
            priceView.setText("Unlocked");
            buyButton.setEnabled(false);
        } else {
            priceView.setText(PurchaseUnlocker.getAllLockPrice(this, "$1.49"));
            buyButton.setEnabled(true);
        }
    }
}
