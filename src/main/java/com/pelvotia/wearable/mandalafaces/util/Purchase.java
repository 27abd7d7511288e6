/*
 * Holds only the SKU of an owned item; only code in this package can create one.
 */
package com.pelvotia.wearable.mandalafaces.util;

/**
 * One owned in-app item.
 */
public class Purchase {
    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "Purchase: " + mSku;
    }
}
