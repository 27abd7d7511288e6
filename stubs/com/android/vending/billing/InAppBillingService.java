/*
 * Stand-in for the Play Store's in-app billing service (a billing service is not rebuilt here).
 * It answers unpaid: nothing is owned and no purchase can be paid. Only a test's own call to
 * markOwned makes an item owned on that test's device.
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    public static final String EXTRA_SKU = "sku";

    private static final Map<Context, Set<String>> OWNED = new WeakHashMap<>();

    private InAppBillingService() {
    }

    private static Set<String> owned(Context context) {
        return OWNED.computeIfAbsent(context.getApplicationContext(), application -> new HashSet<>());
    }

    public static synchronized Set<String> getPurchases(Context context) {
        return new HashSet<>(owned(context));
    }

    /** RESULT_ITEM_ALREADY_OWNED for an owned item; else RESULT_OK, and the store's screen is buyIntent. */
    public static synchronized int getBuyResponse(Context context, String sku) {
        return owned(context).contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_OK;
    }

    /** The store's purchase screen; there is no store here, so it is never answered as paid. */
    public static Intent buyIntent(String sku) {
        return new Intent(ACTION_PURCHASE).putExtra(EXTRA_SKU, sku);
    }

    /** For tests only: marks sku owned on context's device. */
    public static synchronized void markOwned(Context context, String sku) {
        owned(context).add(sku);
    }
}
