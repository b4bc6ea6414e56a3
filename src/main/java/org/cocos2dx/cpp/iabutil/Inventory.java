/*
 * Maps each owned SKU to its purchase; IabHelper fills the package-private map directly, and
 * getPurchase gives null for a SKU that is not owned.
 */
package org.cocos2dx.cpp.iabutil;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the player owns, by SKU.
 */
public class Inventory
{
    final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    public boolean hasPurchase(String sku)
    {
        return mPurchaseMap.containsKey(sku);
    }

    public Purchase getPurchase(String sku)
    {
        return mPurchaseMap.get(sku);
    }
}
