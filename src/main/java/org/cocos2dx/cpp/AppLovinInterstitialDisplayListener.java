/*
 * Tells native code that an AppLovin interstitial has closed, with InterstitialAdClose(1), when it
 * is hidden; its display is ignored.
 */
package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

final class AppLovinInterstitialDisplayListener implements AppLovinAdDisplayListener
{
    @Override
    public void adDisplayed(AppLovinAd ad)
    {

    }

    @Override
    public void adHidden(AppLovinAd ad)
    {
        AppActivity.InterstitialAdClose(1);
    }
}
