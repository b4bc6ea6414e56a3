/*
 * Robolectric tests of AppActivity's in-app billing through IabHelper, run against the in-memory
 * BillingService. Results sent to the native game are checked with StartUpTest.nativeGot:
 * InAppBillingResult(1) follows a paid purchase and (2) a failed one. Prices are checked in the
 * IabHelper log lines that sendBillingLog writes.
 */
package org.cocos2dx.cpp;

import com.android.vending.billing.BillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.cpp.StartUpTest.nativeGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    AppActivity activity;

    @Before
    public void resetBillingService() {
        // BillingService keeps its state in static fields, so each test starts from an empty
        // service with billing supported.
        BillingService.reset(true);
    }

    void startBilling() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        activity.initGoogleIABillingV3();
        // Runs the posted setup and inventory query, and any consumes they start, before the test
        // checks anything.
        shadowOf(getMainLooper()).idle();
    }

    static boolean priceLogged(String sku, int price) {
        // Matches a sendBillingLog line whose JSON holds that SKU and which ends with that price,
        // for example " for 11000".
        return ShadowLog.getLogsForTag("IabHelper").stream().anyMatch(l ->
                l.msg.contains("\"productId\":\"" + sku + "\"") && l.msg.endsWith(" for " + price));
    }

    static boolean jgLogged(String start) {
        return ShadowLog.getLogsForTag("JG--").stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void purchaseFailsUnpaidAndIsConsumedWithItsPriceWhenPaid() {
        startBilling();
        // Product 1 is expected to buy mz_gold_3; unpaid, the service answers code 1, and the
        // native game gets InAppBillingResult(2).
        activity.purchaseIAB(1);
        shadowOf(getMainLooper()).idle();
        assertTrue(nativeGot("InAppBillingResult(2)"));
        assertFalse(nativeGot("InAppBillingResult(1)"));

        // Clearing drops the failed result, so the assertFalse below sees only the paid purchase.
        ShadowLog.clear();
        BillingService.payNextPurchase("mz_gold_3");
        activity.purchaseIAB(1);
        shadowOf(getMainLooper()).idle();
        assertTrue(nativeGot("InAppBillingResult(1)"));
        assertFalse(nativeGot("InAppBillingResult(2)"));
        assertTrue(priceLogged("mz_gold_3", 11000));
        // The paid purchase is consumed once its price is logged, leaving nothing owned.
        assertEquals(0, BillingService.getPurchases().size());
    }

    @Test
    public void setUpConsumesLeftoverProductsButKeepsNoAd() {
        BillingService.own("mz_gold_1");
        BillingService.own("mz_gold_6");
        BillingService.own("jq_noad");
        // Set-up consumes each leftover gold pack and logs its price, 1100 and 99000 here, but
        // keeps jq_noad owned.
        startBilling();
        assertTrue(priceLogged("mz_gold_1", 1100));
        assertTrue(priceLogged("mz_gold_6", 99000));
        assertEquals(1, BillingService.getPurchases().size());
        assertTrue(BillingService.getPurchases().get(0).contains("\"jq_noad\""));
    }

    @Test
    public void failedSetUpQueriesNothing() {
        // Code 3 from isBillingSupported fails setup, so no inventory query runs and mz_gold_1
        // stays owned.
        BillingService.reset(false);
        BillingService.own("mz_gold_1");
        startBilling();
        assertTrue(jgLogged("Problem setting up"));
        assertFalse(jgLogged("Query inventory"));
        assertFalse(nativeGot("InAppBillingResult(1)"));
        assertEquals(1, BillingService.getPurchases().size());
    }
}
