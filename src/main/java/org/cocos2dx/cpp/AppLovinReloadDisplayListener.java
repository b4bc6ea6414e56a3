/*
 * Starts the next AppLovin video preload each time the rewarded video is hidden, so one can be
 * ready for the next show.
 */
package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

final class AppLovinReloadDisplayListener implements AppLovinAdDisplayListener
{
    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        AppActivity.loadAppLovinVideo();
    }
}
