/*
 * Keeps one process-wide billing client behind a lazily made singleton. Callers set the sku id
 * arrays and listeners, then call init; the connection result comes back to onSetupFinished, which
 * on success tells the init listener and then sends one sku detail query per configured id array.
 * Purchase results from the client come back through onPurchasesUpdated. Every listener is read
 * when its callback fires, so swapping one after init redirects later results.
 */
package com.velmerio.vpn.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.List;

/**
 * The app's one billing client. init connects it and tells the init listener; after a successful
 * setup the SKU details of the subscription ids (and of the in-app ids when set) go to the
 * SkuDetailsListener. Every listener call comes on the main thread; a listener may be null.
 */
public class BillingManager {
    private static BillingManager instance;
    /**
     * Static so setSkuIds can run before getInstance; they are read when setup finishes, so ids
     * set after that are queried only on a later init.
     */
    private static String[] inappIds = null;
    private static String[] subsIds = null;

    private BillingClient billingClient = null;
    private BillingInitListener initListener = null;
    private PurchaseListener purchaseListener = null;
    private SkuDetailsListener skuDetailsListener = null;

    public interface BillingInitListener {
        void onSetupFailed(int code);

        void onSetupSuccess();

        void onSetupError();
    }

    public interface PurchaseListener {
        void onPurchaseError();

        void onPurchaseFailed(int code);

        void onPurchaseSuccess(List<Purchase> list);
    }

    public interface SkuDetailsListener {
        void onQueryError();

        void onQueryFailed(int code);

        void onQuerySuccess(String skuType, List<SkuDetails> list);
    }

    public static void setSkuIds(String[] inappIds, String[] subsIds) {
        BillingManager.inappIds = inappIds;
        BillingManager.subsIds = subsIds;
    }

    /**
     * synchronized so concurrent first calls still share a single instance.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public BillingManager setInitListener(BillingInitListener listener) {
        initListener = listener;
        return this;
    }

    public BillingManager setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
        return this;
    }

    public BillingManager setSkuDetailsListener(SkuDetailsListener listener) {
        skuDetailsListener = listener;
        return this;
    }

    /**
     * The client is made once, from the application context rather than the caller's; every call
     * still starts a connection, so calling init again reruns setup and both sku queries.
     */
    public BillingManager init(Context context) {
        if (billingClient == null) {
            billingClient = new BillingClient(context.getApplicationContext(), this::onPurchasesUpdated);
        }
        billingClient.startConnection(this::onSetupFinished);
        return this;
    }

    /**
     * Needs init first: before it billingClient is null and this throws NullPointerException.
     */
    public void purchase(Activity activity, String skuId) {
        billingClient.launchPurchaseFlow(activity, skuId);
    }

    /**
     * The subscriptions the device owns; an empty list when there are none.
     */
    public List<Purchase> getPurchases() {
        // Only the subscription type is asked for, so in-app purchases never appear in this list.
        return billingClient.queryPurchases(BillingClient.SUBS);
    }

    /**
     * A non-OK code returns early and sends no query; on OK the init listener hears of success
     * before the queries go out, subscriptions first.
     */
    private void onSetupFinished(int code) {
        if (code != BillingClient.OK) {
            if (initListener != null) {
                initListener.onSetupFailed(code);
            }
            return;
        }
        if (initListener != null) {
            initListener.onSetupSuccess();
        }
        querySkuDetails(BillingClient.SUBS, subsIds);
        querySkuDetails(BillingClient.INAPP, inappIds);
    }

    private void querySkuDetails(String skuType, String[] ids) {
        // A null array means that type is skipped; setSkuIds(null, subs) queries subscriptions
        // only.
        if (ids == null) {
            return;
        }
        billingClient.querySkuDetails(skuType, Arrays.asList(ids), (code, list) -> {
            // The listener is read when the reply arrives; if none is set then, the reply is
            // dropped.
            if (skuDetailsListener == null) {
                return;
            }
            if (code == BillingClient.OK) {
                skuDetailsListener.onQuerySuccess(skuType, list);
            } else {
                skuDetailsListener.onQueryFailed(code);
            }
        });
    }

    private void onPurchasesUpdated(int code, List<Purchase> purchases) {
        if (purchaseListener == null) {
            return;
        }
        if (code == BillingClient.OK) {
            purchaseListener.onPurchaseSuccess(purchases);
        } else {
            purchaseListener.onPurchaseFailed(code);
        }
    }
}
