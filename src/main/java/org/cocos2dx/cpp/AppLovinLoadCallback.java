/*
 * Preload callback for the AppLovin rewarded video: a received ad needs no action here, and a
 * failed load only logs its error code.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

final class AppLovinLoadCallback implements AppLovinAdLoadListener
{
    @Override
    public void adReceived(AppLovinAd ad) {
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        Log.d("JG--", "======== applovin ad load fail!!:"+errorCode);
    }
}
