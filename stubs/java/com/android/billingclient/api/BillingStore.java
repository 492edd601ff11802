// Stand-in for the store behind the billing client: its catalog (billing/catalog.json on the class path: product
// id, type, formatted price) and the purchases this device owns. It owns none until a test calls addPurchase.
package com.android.billingclient.api;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingStore {
    /** Owned purchases by product id: {orderId, purchaseToken, purchaseTime}. */
    private static final Map<String, String[]> OWNED = new LinkedHashMap<>();
    private static JSONArray catalog;
    /** Numbers order ids for the whole run, so that no two purchases share one. */
    private static int orders;

    private BillingStore() {
    }

    /**
     * Test hook: the device owns a purchase of this catalog product from now on; a purchase flow for it then
     * completes with it.
     */
    public static synchronized void addPurchase(String sku) {
        if (product(sku) == null) {
            throw new IllegalArgumentException("not in the catalog: " + sku);
        }
        OWNED.put(sku, new String[]{"GPA.STANDIN-" + ++orders, UUID.randomUUID().toString(),
                String.valueOf(System.currentTimeMillis())});
    }

    /** Test hook: the device owns nothing again. */
    public static synchronized void clearPurchases() {
        OWNED.clear();
    }

    /** The store's check of a purchase: the device owns this product, bought with this token. */
    public static synchronized boolean owns(String sku, String purchaseToken) {
        String[] p = OWNED.get(sku);
        return p != null && p[1].equals(purchaseToken);
    }

    static synchronized Purchase purchase(String packageName, String sku) {
        String[] p = OWNED.get(sku);
        return p == null ? null : new Purchase(p[0], packageName, sku, Long.parseLong(p[2]), p[1]);
    }

    static synchronized List<Purchase> purchases(String packageName, String type) {
        List<Purchase> list = new ArrayList<>();
        for (String sku : OWNED.keySet()) {
            if (type.equals(product(sku).optString("type"))) {
                list.add(purchase(packageName, sku));
            }
        }
        return list;
    }

    static synchronized List<SkuDetails> details(String type, List<String> skus) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : skus) {
            JSONObject product = product(sku);
            if (product != null && type.equals(product.optString("type"))) {
                list.add(new SkuDetails(sku, product.optString("price")));
            }
        }
        return list;
    }

    private static JSONObject product(String sku) {
        if (catalog == null) {
            try (InputStream in = BillingStore.class.getClassLoader().getResourceAsStream("billing/catalog.json")) {
                catalog = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("billing/catalog.json not readable", e);
            }
        }
        for (int i = 0; i < catalog.length(); i++) {
            JSONObject product = catalog.optJSONObject(i);
            if (product.optString("productId").equals(sku)) {
                return product;
            }
        }
        return null;
    }
}
