/*
 * A panel that offers three ways to unlock a named feature: watch a rewarded ad, rate the app, or
 * buy the "alllock" in-app product. initView inflates the layout, starts an Android Checkout
 * session for the host Activity, asks the inventory for purchases and the "alllock" price, and
 * wires the buttons and the shared RewardAdManager listener. The show methods fill in the feature
 * name and slide the container in; the hide methods slide it out and hide the whole view when the
 * animation stops. unlockPending links a tap on the watch button to a later ad-loaded callback.
 * The host must forward onActivityResult for purchases to finish.
 */
package galdevio.camera.com.adslib.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Sku;
import unnamed.ViewAnimation;
import org.solovyev.android.checkout.Inventory;
import unnamed.AdClickHandler;
import unnamed.AnimationStopListener;
import unnamed.ViewAnimations;
import org.solovyev.android.checkout.ActivityCheckout;
import unnamed.PurchaseUnlocker;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import unnamed.RateUsTracker;
import org.solovyev.android.checkout.Purchase;
import unnamed.StringIds;
import org.solovyev.android.checkout.BillingRequests;
import unnamed.RewardAdHelper;
import unnamed.DimensionUtils;
import unnamed.RewardAdManager;
import org.solovyev.android.checkout.Checkout;

import galdevio.camera.com.commonlib.BaseApplication;

public class AppPurchaseView extends FrameLayout {

    public LinearLayout watchVideoButton, rateUsButton;

    public TextView rateUsDetail, watchAdText, watchAdDetail, purchasePrice;

    public ProgressBar adLoadingBar;

    public LinearLayout purchaseContainer;

    public LinearLayout unlockAllButton;
    public TextView unlockAllPrice;

    /**
     * Started in initView and bound to the Activity that hosts this view; purchaseProduct and
     * onActivityResult both go through it.
     */
    public ActivityCheckout billingClient = null;

    /**
     * Set when the watch button is tapped while no reward ad is ready. onAdLoaded then shows the
     * ad and clears the flag; onAdFailed and both hide methods clear it without showing anything.
     */
    public boolean unlockPending = false;

    /**
     * Set by the show methods and used both to format the unlock texts and as the key passed to
     * PurchaseUnlocker.
     */
    public  String featureName = "";

    public AppPurchaseView(Context context) {
        super(context);
        initView();
    }

    public AppPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * While loading, the watch button is disabled and its texts give way to the spinner, so
     * repeated taps cannot start several ad requests.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            adLoadingBar.setVisibility(VISIBLE);
            watchAdText.setVisibility(GONE);
            watchAdDetail.setVisibility(GONE);
            watchVideoButton.setEnabled(false);
        } else {
            watchVideoButton.setEnabled(true);
            adLoadingBar.setVisibility(GONE);
            watchAdText.setVisibility(VISIBLE);
            watchAdDetail.setVisibility(VISIBLE);
        }
    }

    public void showWatchButton() {
        rateUsButton.setVisibility(GONE);
        watchVideoButton.setVisibility(GONE);

        watchVideoButton.setVisibility(VISIBLE);

    }

    public void setAppPurchaseBg(int color){
        purchaseContainer.setBackgroundColor(color);
    }

    /**
     * Differs from showPurchaseView only in the sign of the 80dp horizontal offset given to
     * translate.
     */
    public void showPurchaseViewLeft(String appName) {
        try {
            featureName = appName;
            this.showWatchButton();
            watchAdDetail.setText(String.format(getContext().getResources().getString(StringIds.unlock_24hours), featureName));
            rateUsDetail.setText(String.format(getContext().getResources().getString(StringIds.unlock_forever), featureName));
            // The texts are refreshed before this check, so a panel that is already showing
            // switches to the new feature without replaying the entry animation.
            if(getVisibility() == VISIBLE){
                return;
            }
            setLoading(false);
            setVisibility(View.VISIBLE);
            bringToFront();
            purchaseContainer.setVisibility(VISIBLE);
            purchaseContainer.bringToFront();
            ViewAnimation viewAnimator = ViewAnimations.animate(purchaseContainer);
            viewAnimator.setDuration(300);
            viewAnimator.setInterpolator(new DecelerateInterpolator());
            viewAnimator.translate(-DimensionUtils.dpToPx(getContext(), 80), 0f);
            viewAnimator.start();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    public void showPurchaseView(String appName) {
        try {
            featureName = appName;
            this.showWatchButton();
            watchAdDetail.setText(String.format(getContext().getResources().getString(StringIds.unlock_24hours), featureName));
            rateUsDetail.setText(String.format(getContext().getResources().getString(StringIds.unlock_forever), featureName));
            if(getVisibility() == VISIBLE){
                return;
            }
            setLoading(false);
            setVisibility(View.VISIBLE);
            bringToFront();
            purchaseContainer.setVisibility(VISIBLE);
            purchaseContainer.bringToFront();
            ViewAnimation viewAnimator = ViewAnimations.animate(purchaseContainer);
            viewAnimator.setDuration(300);
            viewAnimator.setInterpolator(new DecelerateInterpolator());
            viewAnimator.translate(DimensionUtils.dpToPx(getContext(), 80), 0f);
            viewAnimator.start();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Animates only when the container is showing; when it is already GONE, this view's own
     * visibility is left unchanged. The pending flag is cleared first, so an ad that loads later
     * is not shown automatically.
     */
    public void hidePurchaseView(){
        unlockPending = false;
        if (purchaseContainer.getVisibility() == VISIBLE) {
            int height = -DimensionUtils.dpToPx(getContext(), 80);
            ViewAnimation viewAnimator = ViewAnimations.animate(purchaseContainer);
            viewAnimator.setDuration(300);
            viewAnimator.setInterpolator(new AccelerateInterpolator());
            viewAnimator.translate(0f, height);
            viewAnimator.setStopListener(new AnimationStopListener() {
                @Override
                public void onStop() {
                    purchaseContainer.setVisibility(GONE);
                    setVisibility(GONE);
                }
            });
            viewAnimator.start();
        }
    }

    /**
     * Same exit sequence as hidePurchaseView, but the vertical offset has the opposite sign.
     */
    public void hidePanel(){
        unlockPending = false;
        if (purchaseContainer.getVisibility() == VISIBLE) {
            int height = DimensionUtils.dpToPx(getContext(), 80);
            ViewAnimation viewAnimator = ViewAnimations.animate(purchaseContainer);
            viewAnimator.setDuration(300);
            viewAnimator.setInterpolator(new AccelerateInterpolator());
            viewAnimator.translate(0f, height);
            viewAnimator.setStopListener(new AnimationStopListener() {
                @Override
                public void onStop() {
                    purchaseContainer.setVisibility(GONE);
                    setVisibility(GONE);
                }
            });
            viewAnimator.start();
        }
    }


    public void initView() {

        // The layout is attached to this FrameLayout, so every findViewById below searches inside
        // the inflated panel.
        View contentView = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.view_apppurchase, this, true);

        purchasePrice = (TextView)contentView.findViewById(R.id.purchaseprice);

        rateUsDetail = (TextView)contentView.findViewById(R.id.rateusdetailview);

        TextView rateUsTextView = (TextView)contentView.findViewById(R.id.rateustextview);

        rateUsButton = (LinearLayout)contentView.findViewById(R.id.button_unlockfilter_rateforus);

        watchAdDetail = (TextView)contentView.findViewById(R.id.watchaddetailview);

        watchAdText = (TextView)contentView.findViewById(R.id.watchadtextview);

        adLoadingBar = (ProgressBar)contentView.findViewById(R.id.adloadingbar);

        purchaseContainer = (LinearLayout)contentView.findViewById(R.id.apppurchasecontainer);

        watchVideoButton = (LinearLayout)contentView.findViewById(R.id.button_unlockfilter_withwatchvideo);

        unlockAllPrice = (TextView)contentView.findViewById(R.id.textview_unlockall_price);

        unlockAllButton = (LinearLayout)contentView.findViewById(R.id.button_unlocall);

        // The context is cast to Activity, so this view must be inflated by an Activity or
        // initView throws. start runs before the purchase flow and inventory are created from the
        // checkout.
        billingClient = Checkout.forActivity((Activity) getContext(), BaseApplication.getInstance().getBilling());
        billingClient.start();
        billingClient.createPurchaseFlow(new PurchaseCallback());

        Inventory billingInventory = billingClient.makeInventory();
        ArrayList<String> key_list = new ArrayList<>();

        key_list.add("alllock");

        // One request loads all purchases plus the "alllock" product details under the "inapp"
        // type; InventoryListener handles the result.
        Inventory.Request skuParams = Inventory.Request.create();
        skuParams.loadAllPurchases();
        skuParams.loadSkus("inapp", key_list);
        billingInventory.load(skuParams, new InventoryListener());

        watchVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewLoading(AppPurchaseView.this, true);
                if (RewardAdManager.getInstance().isAdLoaded()) {
                    // When an ad is ready it is shown after a 100 ms delay on a Handler bound to
                    // the current thread, while the view stays in its loading state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RewardAdManager.getInstance().showAd();
                        }
                    }, 100);
                } else {
                    // Otherwise an ad load is requested, and the onAdLoaded callback below shows
                    // the ad once it arrives.
                    unlockPending = true;
                    RewardAdManager.getInstance().loadAd(getContext());
                }
            }
        });

        rateUsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success toast is delayed by 5 seconds so it appears after the store rating
                // screen has opened.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "Unlock successfully! Try again~", Toast.LENGTH_SHORT).show();
                    }
                }, 5000);
                // The feature is unlocked as soon as the rating screen is opened; nothing checks
                // whether a rating was actually given.
                PurchaseUnlocker.setFilterLockState(getContext(), featureName, true);
                RateUsTracker.INSTANCE.onRateUs(getContext());
                AdClickHandler.openStoreRating((Activity)getContext());
            }
        });

        unlockAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                purchaseProduct("alllock");
            }
        });


        // This listener is registered on the shared RewardAdManager instance, so reward events
        // reach whichever AppPurchaseView last registered.
        RewardAdManager.getInstance().setListener(new RewardAdHelper.Listener() {
            @Override
            public void onAdDismissed(RewardAdHelper helper) {
                // Dismissal without a reward resets the button only while the panel is visible.
                if (getVisibility() == View.VISIBLE) {
                    Toast.makeText(getContext(), "Sorry! Unlock failed. You should finish watching the ad.", Toast.LENGTH_SHORT).show();
                    setViewLoading(AppPurchaseView.this, false);
                }
            }

            @Override
            public void onAdFailed(RewardAdHelper helper) {
                // On failure the pending request is dropped and the button is re-enabled, but only
                // while the panel is visible.
                if (getVisibility() == View.VISIBLE) {
                    unlockPending = false;
                    Toast.makeText(getContext(), "Please wait, Unlock failed! ", Toast.LENGTH_SHORT).show();
                    PurchaseUnlocker.markFilterLocked(getContext(), featureName);
                    setViewLoading(AppPurchaseView.this, false);
                }
            }

            @Override
            public void onAdLoaded(RewardAdHelper helper) {
                // Shows the ad only when a tap on the watch button was waiting for it; loads
                // started elsewhere are not shown here.
                if (unlockPending) {
                    unlockPending = false;
                    RewardAdManager.getInstance().showAd();
                }
            }

            @Override
            public void onRewarded(RewardAdHelper helper) {
                Toast.makeText(getContext(), "Unlock successfully! Try again~", Toast.LENGTH_SHORT).show();
                PurchaseUnlocker.markFilterLocked(getContext(), featureName);
                setViewLoading(AppPurchaseView.this, false);
                // The feature's id is updated in PurchaseUnlocker, and the panel closes only when
                // getLastLockedId then returns an empty string; otherwise it stays open.
                PurchaseUnlocker.updateLockedId(featureName,false);
                if(PurchaseUnlocker.getLastLockedId().equalsIgnoreCase("")){
                    hidePurchaseView();
                }
            }
        });

        showWatchButton();
        setLoading(false);

        updatePrice();

        setVisibility(GONE);
        purchaseContainer.setVisibility(GONE);

    }


    /**
     * whenReady holds the purchase until billing is ready, then starts it with the purchase flow
     * that initView created with PurchaseCallback.
     */
    public void purchaseProduct(final String key){
        billingClient.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(BillingRequests flowParams) {
                flowParams.purchase("inapp", key, null, billingClient.getPurchaseFlow());
             }
        });
    }

    public class InventoryListener implements Inventory.Callback {

        @Override
        public void onLoaded(final Inventory.Products inventory) {

            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a non-empty result, the purchased flag and price of "alllock" are stored
                    // in PurchaseUnlocker; the price is stored only when the product details came
                    // back.
                    if (inventory != null && inventory.size() > 0) {
                        Inventory.Product inApps = inventory.get("inapp");
                        PurchaseUnlocker.setAllLocked(getContext(), inApps.isPurchased("alllock"));
                        Sku inAppProduct = inApps.getSku("alllock");
                        if (inAppProduct != null) {
                            PurchaseUnlocker.setAllLockPrice(getContext(), inAppProduct.price);
                        }
                    }
                    // The price display is refreshed even for an empty result, so it always
                    // reflects whatever PurchaseUnlocker holds.
                    refreshPrice(AppPurchaseView.this);
                }
            });
        }
    }

    /**
     * Once the product is owned, the unlock-all label shows the restore-success text and the price
     * is cleared; otherwise purchasePrice shows the stored price, with "$1.49" passed along in the
     * call. initView calls this before the inventory result arrives, and InventoryListener calls
     * it again afterwards.
     */
    public final void updatePrice(){
        if(unlockAllPrice != null){
            if(PurchaseUnlocker.isAllLocked(getContext())){
                unlockAllPrice.setText(StringIds.restore_success);
                purchasePrice.setText("");
            }else{
                String price = PurchaseUnlocker.getAllLockPrice(getContext(), "$1.49");
                purchasePrice.setText(price);
            }
        }
    }

    public static void refreshPrice(final AppPurchaseView view){
        view.updatePrice();
    }

    public static void setViewLoading(final AppPurchaseView view, final boolean isLoading){
        view.setLoading(isLoading);
    }


    /**
     * A successful purchase whose sku matches "alllock", ignoring case, marks everything unlocked;
     * errors are ignored, so the panel stays as it was.
     */
    public class PurchaseCallback extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(Purchase result) {
            if (result.sku.equalsIgnoreCase("alllock")) {
                PurchaseUnlocker.setAllLocked(getContext(), true);
            }
        }

        @Override
        public void onError(int responseCode, Exception e) {
        }
    }

    /**
     * The hosting Activity has to forward its results here, or the checkout never completes the
     * purchase flow it started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        billingClient.onActivityResult(requestCode, resultCode, data);
    }
}
