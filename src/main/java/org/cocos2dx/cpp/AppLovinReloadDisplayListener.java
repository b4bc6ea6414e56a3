package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

final class AppLovinReloadDisplayListener implements AppLovinAdDisplayListener
{
    @Override
    public void adDisplayed(AppLovinAd arg0) {
    }

    @Override
    public void adHidden(AppLovinAd arg0) {
        // Loads the next video as soon as the current one closes.
        AppActivity.loadAppLovinVideo();
    }
}
