/*
 * Finishes in-app billing setup. When setup succeeds, it queries the inventory for each product in
 * productIDs and hands the result to mQueryInvFinishedListener, which consumes leftover purchases;
 * a failed setup only logs.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.ArrayList;

import org.cocos2dx.cpp.iabutil.IabHelper;
import org.cocos2dx.cpp.iabutil.IabResult;

class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener
{
    final AppActivity activity;
    BillingSetupListener(AppActivity _activity)
    {
        activity = _activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result)
    {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            Log.d("JG--", "Problem setting up in-app billing: " + result);
            return;
        }

        ArrayList<String> additionalSkuList = new ArrayList<String>();
		/* 게임 내에서 팔고자 하는 상품코드를 additionalSkuList에 등록한다. */
        for( int i = 0; i < AppActivity.MAXSKUCOUNT; i++ ) {
            additionalSkuList.add(AppActivity.productIDs[i]);
        }

        // Passing true asks for product details as well as owned purchases.
        AppActivity.mHelper_Billing.queryInventoryAsync(true, additionalSkuList, AppActivity.mQueryInvFinishedListener);

    }
}
