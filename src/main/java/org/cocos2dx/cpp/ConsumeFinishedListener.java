/*
 * Handles the end of a consume. On success it finds the product's index in productIDs, logs the
 * purchase with the matching price from productPrices and tells native code result 1; a failed
 * consume only logs.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.cocos2dx.cpp.iabutil.IabHelper;
import org.cocos2dx.cpp.iabutil.IabResult;
import org.cocos2dx.cpp.iabutil.Purchase;

final class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener
{
    public void onConsumeFinished(Purchase purchase, IabResult result)
    {
        Log.d("JG--", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        if (result.isSuccess()) {
            for(int i = 0; i < AppActivity.MAXSKUCOUNT; i++) {
                // A SKU outside productIDs, such as "jq_noad", matches no index and reports
                // nothing.
                if (purchase.getSku().equals(AppActivity.productIDs[i])) {
                    AppActivity.mHelper_Billing.sendBillingLog(purchase.getOriginalJson(), AppActivity.productPrices[i]);
                    AppActivity.InAppBillingResult(1);
                }
            }

        }
        else {
            Log.d("JG--", "Error while consuming: " + result);
        }

    }
}
