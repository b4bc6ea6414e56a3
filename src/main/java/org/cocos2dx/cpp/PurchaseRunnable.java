/*
 * Starts a purchase flow on the UI thread for one product. Index 6 buys "jq_noad", and any other
 * index must be 0 to 3 to pick a productIDs entry. Results go to mPurchaseFinishedListener under
 * RC_BILLING.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

class PurchaseRunnable implements Runnable
{
    final AppActivity activity;
    final int productIndex;

    PurchaseRunnable(AppActivity _activity, int _productIndex)
    {
        activity = _activity;
        productIndex = _productIndex;
    }

    @Override
    public void run()
    {
        Log.d("JG--", "prod.item:"+(productIndex==6 ? "jq_noad" : AppActivity.productIDs[productIndex]));
        if(productIndex==6){
            AppActivity.mHelper_Billing.launchPurchaseFlow((Activity) AppActivity.mes, "jq_noad", AppActivity.RC_BILLING,
                    AppActivity.mPurchaseFinishedListener);

        }
        else
            AppActivity.mHelper_Billing.launchPurchaseFlow((Activity) AppActivity.mes, AppActivity.productIDs[productIndex], AppActivity.RC_BILLING,
                    AppActivity.mPurchaseFinishedListener);

    }
}
