// Stand-in for the billing library's SKU details: a product of the store's catalog with its formatted price.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        // The library's toString gives "SkuDetails: " plus its JSON instead.
        return sku + " " + price;
    }
}
