// Stand-in for the billing library's purchase: one purchase the device owns, with its original JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final long purchaseTime;
    private final String purchaseToken;
    private final String originalJson;

    Purchase(String orderId, String packageName, String sku, long purchaseTime, String purchaseToken) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        try {
            // The JSON always says purchaseState 0, auto-renewing and acknowledged, whatever the
            // product type; the library takes these fields from the store's own purchase data.
            originalJson = new JSONObject().put("orderId", orderId).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", purchaseTime).put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken).put("autoRenewing", true).put("acknowledged", true)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return originalJson;
    }
}
