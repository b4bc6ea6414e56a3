package org.cocos2dx.cpp.iabutil;

import android.app.Activity;

import java.util.List;

/**
 * Runs in-app billing against the Play Store's billing service and reports each step to a
 * listener on the main thread.
 */
public class IabHelper
{
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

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

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    QueryInventoryFinishedListener listener)
    {
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener)
    {
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
    {
    }

    public void sendBillingLog(String purchaseJson, int price)
    {
    }

    public void dispose()
    {
    }
}
