/*
 * Wraps the static billing calls so that each one runs later on the main thread, and its answer
 * reaches the caller's listener as an IabResult. The constructor binds a Handler to the context's
 * main looper. Every public call posts one task there, so no listener fires until that looper
 * runs. Purchases come back as Purchase objects parsed from the service's JSON, and they are
 * consumed by their token.
 */
package org.cocos2dx.cpp.iabutil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.vending.billing.BillingService;

import java.util.List;

import org.json.JSONException;

/**
 * Runs in-app billing against the Play Store's billing service and reports each step to a
 * listener on the main thread.
 */
public class IabHelper
{
    /**
     * The only response code that isSuccess treats as success; every other code, BAD_RESPONSE
     * included, is a failure.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Reported in place of a service code when purchase JSON cannot be parsed.
     */
    static final int BAD_RESPONSE = -1002;

    final Handler mHandler;

    public IabHelper(Context ctx)
    {
        mHandler = new Handler(ctx.getMainLooper());
    }

    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener
    {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public void startSetup(OnIabSetupFinishedListener listener)
    {
        // The result code is isBillingSupported's answer, so any code other than 0 makes setup a
        // failure.
        mHandler.post(() -> listener.onIabSetupFinished(
                new IabResult(BillingService.isBillingSupported(), "Billing setup")));
    }

    /**
     * Reads the owned purchases only; the SKU details are never needed, so querySkuDetails and
     * moreSkus are not used.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener)
    {
        mHandler.post(() -> {
            Inventory inv = new Inventory();
            // A later purchase with the same SKU replaces the earlier one in the map, so the
            // inventory holds one purchase per SKU.
            try
            {
                for (String json : BillingService.getPurchases())
                {
                    Purchase purchase = new Purchase(json);
                    inv.mPurchaseMap.put(purchase.getSku(), purchase);
                }
            }
            catch (JSONException e)
            {
                // One unreadable purchase fails the whole query: the listener gets BAD_RESPONSE
                // and a null inventory, never a partial one.
                listener.onQueryInventoryFinished(new IabResult(BAD_RESPONSE, e.getMessage()), null);
                return;
            }
            listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory read"), inv);
        });
    }

    /**
     * The billing service is asked directly, so the purchase never comes back through
     * onActivityResult and act and requestCode are not used.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener)
    {
        mHandler.post(() -> {
            Bundle answer = BillingService.buy(sku);
            // This value is absent when the purchase did not go through, and the purchase passed
            // on is then null.
            String json = answer.getString(BillingService.PURCHASE_DATA);
            try
            {
                // Bundle.getInt gives 0 for a missing key. An answer that holds only purchase data
                // therefore counts as OK. An answer with RESPONSE_CODE 1 and no data gives a
                // failed result and a null purchase.
                listener.onIabPurchaseFinished(
                        new IabResult(answer.getInt(BillingService.RESPONSE_CODE), "Purchase of " + sku),
                        json == null ? null : new Purchase(json));
            }
            catch (JSONException e)
            {
                listener.onIabPurchaseFinished(new IabResult(BAD_RESPONSE, e.getMessage()), null);
            }
        });
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
    {
        // The result carries consume's code for the purchase token, so a token that is no longer
        // owned gives a failed result; the listener gets the same purchase either way.
        mHandler.post(() -> listener.onConsumeFinished(purchase,
                new IabResult(BillingService.consume(purchase.mToken), "Consume of " + purchase.getSku())));
    }

    public void sendBillingLog(String purchaseJson, int price)
    {
        // This log line under the tag IabHelper is the only effect, for example "Purchase {...}
        // for 11000".
        Log.i("IabHelper", "Purchase " + purchaseJson + " for " + price);
    }

    /**
     * Listener calls still waiting on the main thread are dropped.
     */
    public void dispose()
    {
        // A null token matches every pending post on this handler, whichever call made it; calls
        // made after dispose still post new tasks.
        mHandler.removeCallbacksAndMessages(null);
    }
}
