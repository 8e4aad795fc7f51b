/*
 * Base activity that gives each screen its own in-app billing session, built on the shared billing
 * object from BaseApplication, and keeps the unlock state of the "alllock" item in
 * PurchaseUnlocker. onCreate runs initBilling, which starts the session, registers the purchase
 * flow, and queries owned purchases and the item's price. Purchase results and activity results
 * come back through that session until onDestroy stops it. A static field tracks the latest
 * created or resumed instance. setContentView colours the system bars from the transparentBar and
 * darkBar flags.
 */
package galdevio.camera.com.commonlib.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import unnamed.ErrorReporter;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import unnamed.PurchaseUnlocker;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Sku;
import unnamed.StatusBarUtils;
import unnamed.TransparentBarHelper;
import org.solovyev.android.checkout.UiCheckout;

import galdevio.camera.com.commonlib.BaseApplication;

public class BaseActivity extends AppCompatActivity {


  /**
   * Read only inside setContentView, so set this or darkBar before calling it; transparentBar wins
   * when both are true.
   */
  public boolean transparentBar = false;
  public boolean darkBar = false;
  /**
   * Set in onCreate and onResume, so it refers to the activity most recently created or resumed;
   * cleared when that activity is destroyed.
   */
  public static BaseActivity currentInstance = null;
  public AppEventsLogger eventsLogger = null;
  public ProgressDialog progressDialog = null;
  /**
   * One billing session per activity: null before initBilling succeeds and again after onDestroy.
   */
  public ActivityCheckout billingClient = null;

  public static ActivityCheckout getBillingClient(BaseActivity baseActivity) {
    return baseActivity.billingClient;
  }

  public void dismissProgress() {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
      this.progressDialog = null;
    }
  }

  /**
   * Returns early when a session already exists, so repeated calls never start a second one. Any
   * failure is reported instead of thrown.
   */
  public final void initBilling() {
    try {
      if (this.billingClient != null) {
        return;
      }
      this.billingClient = Checkout.forActivity(this, BaseApplication.getInstance().getBilling());
      this.billingClient.start();
      // Registers the purchase flow that restorePurchases later fetches with getPurchaseFlow; its
      // results arrive at PurchaseResultCallback.
      this.billingClient.createPurchaseFlow(new PurchaseResultCallback());
      Inventory lookup = this.billingClient.makeInventory();
      ArrayList<String> list = new ArrayList<>();
      list.add("alllock");
      Inventory.Request params = Inventory.Request.create();
      params.loadAllPurchases();
      params.loadSkus("inapp", list);
      lookup.load(params, new PurchaseQueryListener());
    } catch (Throwable e) {
      ErrorReporter.report(e);
    }
  }

  public class PurchaseQueryListener implements Inventory.Callback {
    public PurchaseQueryListener() {
    }

    @Override
    public void onLoaded(Inventory.Products results) {

      // The stored state is written on the UI thread.
      BaseActivity.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // An empty result leaves the stored lock state untouched. Otherwise the in-app product's
          // purchase state for "alllock" is stored, and its price string is stored too when the
          // item's details were loaded.
          if (results.size() > 0) {
            Inventory.Product pack = results.get("inapp");

            PurchaseUnlocker.setAllLocked(BaseActivity.this, pack.isPurchased("alllock"));

            Sku price = pack.getSku("alllock");
            if (price != null) {
              PurchaseUnlocker.setAllLockPrice(BaseActivity.this, price.price);
            }
          }
        }
      });
    }
  }

  /**
   * Both outcomes close the dialog opened by restorePurchases; only a purchase whose SKU matches
   * "alllock", ignoring case, marks the item unlocked.
   */
  public class PurchaseResultCallback extends EmptyRequestListener<Purchase> {
    public PurchaseResultCallback() {
    }

    @Override
    public void onSuccess(Purchase purchase) {

      if (purchase.sku.equalsIgnoreCase("alllock")) {
        PurchaseUnlocker.setAllLocked(BaseActivity.this, true);
      }
      BaseActivity.this.dismissProgress();
    }

    @Override
    public void onError(int i, Exception exc) {
      BaseActivity.this.dismissProgress();
    }
  }

  /**
   * Opens a progress dialog, then requests a purchase of "alllock" through the registered flow
   * once the session is ready. If billingClient is null the call throws, which is reported and the
   * dialog closed; errors inside onReady are only printed.
   */
  public void restorePurchases() {
    showProgress("");
    try {
      this.billingClient.whenReady(new Checkout.EmptyListener() {
        @Override
        public void onReady(BillingRequests requests) {
          try {
            requests.purchase("inapp", "alllock", null, BaseActivity.getBillingClient(BaseActivity.this).getPurchaseFlow());
          } catch (Throwable th) {
            th.printStackTrace();
          }
        }

        @Override
        public void onReady(BillingRequests requests, String str, boolean z) {
          super.onReady(requests, str, z);
        }
      });
    } catch (Throwable e) {
      ErrorReporter.report(e);
      dismissProgress();
    }
  }

  public void showProgress(String message) {
    // Indeterminate dialog with an empty title. Back cancels it but an outside touch does not, and
    // the previous dialog reference is overwritten.
    this.progressDialog = ProgressDialog.show(this, "", message, true);
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.setCancelable(true);
    this.progressDialog.show();
  }

  @Override
  public void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    UiCheckout client = this.billingClient;
    if (client != null) {
      // Forwards results so the billing session can complete a purchase flow started from this
      // activity.
      client.onActivityResult(i, i2, intent);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    currentInstance = this;
    initBilling();
    try {
      this.eventsLogger = AppEventsLogger.newLogger(this);
    } catch (Throwable e) {
      ErrorReporter.report(e);
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    closeActivity();
  }

  /**
   * Back goes through here, so a subclass can override this method to change what back does.
   */
  public void closeActivity() {
    finish();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    dismissProgress();
    UiCheckout client = this.billingClient;
    if (client != null) {
      client.stop();
      this.billingClient = null;
    }
    // The check stops an older activity that is destroyed late from clearing a newer instance
    // already stored here.
    if (currentInstance == this) {
      currentInstance = null;
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    currentInstance = this;
  }


  @Override
  public void setContentView(int layoutResID) {
    // The bars are styled after the content is set; failures are printed and don't stop the layout
    // from showing.
    super.setContentView(layoutResID);
    try {
      if (this.transparentBar) {
        TransparentBarHelper.apply(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setLightStatusBar(this, true);
      } else if (this.darkBar) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setNavigationBarColor(this, Color.parseColor("#2c2c2c"));
        StatusBarUtils.setLightStatusBar(this, false);
      } else {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setNavigationBarColor(this, Color.WHITE);
        StatusBarUtils.setLightStatusBar(this, true);
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }


}
