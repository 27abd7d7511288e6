/*
 * Holds owned purchases keyed by SKU, filled by IabHelper's inventory query.
 */
package com.pelvotia.wearable.mandalafaces.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, by SKU.
 */
public class Inventory {
    /**
     * A second purchase with the same SKU replaces the first.
     */
    private final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    void addPurchase(Purchase purchase) {
        mPurchaseMap.put(purchase.getSku(), purchase);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }
}
