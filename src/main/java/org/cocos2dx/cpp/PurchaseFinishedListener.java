/*
 * Handles the end of a purchase flow. A failure reports 2 to native code; a success consumes the
 * purchase when its SKU is in productIDs, and ConsumeFinishedListener reports the outcome. A
 * "jq_noad" purchase matches none, so it is neither consumed nor reported here.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.cocos2dx.cpp.iabutil.IabHelper;
import org.cocos2dx.cpp.iabutil.IabResult;
import org.cocos2dx.cpp.iabutil.Purchase;

final class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener
{
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("JG--", "Purchase finished: " + result + ", purchase: " + purchase);

        if (result.isFailure()) {
            Log.d("JG--", "Error purchasing: " + result);
            AppActivity.InAppBillingResult(2);
            return;
        } else {
            Log.d("JG--", "purchase successful. Consuming.");

            /* 결제완료 후에는 즉시 purchase를 Consume한다. */
            for(int i = 0; i < AppActivity.MAXSKUCOUNT; i++) {
                if (purchase.getSku().equals(AppActivity.productIDs[i])) {
                    AppActivity.mHelper_Billing.consumeAsync(purchase, AppActivity.mConsumeFinishedListener);
                }
            }
        }
    }
}
