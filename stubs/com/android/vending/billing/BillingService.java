/*
 * Stand-in for the Play Store's in-app billing service, which is not part of this project. It keeps
 * the owned purchases in memory as JSON with productId and purchaseToken. Every purchase is answered
 * as a user who cancelled (response code 1), unless a test has paid for the next purchase of that
 * SKU; a paid purchase stays owned until it is consumed. A test can also leave a SKU owned from
 * before, or make billing unsupported (response code 3).
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingService {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    private static final Map<String, String> owned = new LinkedHashMap<>();
    private static final Set<String> paid = new HashSet<>();
    private static boolean supported = true;
    private static int tokens;

    private BillingService() {
    }

    public static void reset(boolean billingSupported) {
        owned.clear();
        paid.clear();
        supported = billingSupported;
    }

    public static String own(String sku) {
        String token = sku + "-" + ++tokens;
        String json = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
        owned.put(token, json);
        return json;
    }

    public static void payNextPurchase(String sku) {
        paid.add(sku);
    }

    public static int isBillingSupported() {
        return supported ? 0 : 3;
    }

    public static List<String> getPurchases() {
        return new ArrayList<>(owned.values());
    }

    public static Bundle buy(String sku) {
        Bundle answer = new Bundle();
        if (paid.remove(sku))
            answer.putString(PURCHASE_DATA, own(sku));
        else
            answer.putInt(RESPONSE_CODE, 1);
        return answer;
    }

    public static int consume(String token) {
        return owned.remove(token) != null ? 0 : 8;
    }
}
