/*
 * Parses purchase JSON once and keeps the raw text for logging; IabHelper keys inventories by the
 * SKU and consumes by the token.
 */
package org.cocos2dx.cpp.iabutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase, read from the JSON the billing service returns for it.
 */
public class Purchase
{
    final String mOriginalJson;
    final String mSku;
    final String mToken;

    public Purchase(String jsonPurchaseInfo) throws JSONException
    {
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // optString gives an empty string for a missing key, so JSON without productId or
        // purchaseToken still parses; only text that is not a JSON object throws.
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getSku()
    {
        return mSku;
    }

    public String getOriginalJson()
    {
        return mOriginalJson;
    }

    @Override
    public String toString()
    {
        return "PurchaseInfo:" + mOriginalJson;
    }
}
