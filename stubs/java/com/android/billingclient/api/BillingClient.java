// Stand-in for the billing library's client, over BillingStore; every answer comes on the main thread through a
// Handler post. Setup succeeds; a purchase flow completes only for a product the device already owns
// (BillingStore.addPurchase), otherwise it ends unpaid, reported as cancelled by the user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";

    public interface SetupListener {
        void onSetupFinished(int code);
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(int code, List<SkuDetails> list);
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int code, List<Purchase> purchases);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String packageName;
    private final PurchasesUpdatedListener purchasesListener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        packageName = context.getPackageName();
        purchasesListener = listener;
    }

    public void startConnection(SetupListener listener) {
        main.post(() -> listener.onSetupFinished(OK));
    }

    public void querySkuDetails(String type, List<String> skus, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = BillingStore.details(type, skus);
        main.post(() -> listener.onSkuDetailsResponse(OK, list));
    }

    /**
     * The activity goes unused here, while the real client uses it to show the store's purchase
     * screen.
     */
    public void launchPurchaseFlow(Activity activity, String sku) {
        Purchase purchase = BillingStore.purchase(packageName, sku);
        main.post(() -> {
            if (purchase != null) {
                purchasesListener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
            } else {
                purchasesListener.onPurchasesUpdated(USER_CANCELED, null);
            }
        });
    }

    /**
     * Returns a plain list with no response code, while the real queryPurchases wraps its result
     * in a PurchasesResult.
     */
    public List<Purchase> queryPurchases(String type) {
        return BillingStore.purchases(packageName, type);
    }
}
