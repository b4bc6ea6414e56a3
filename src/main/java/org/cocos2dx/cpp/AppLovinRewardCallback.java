/*
 * Reward listener for the AppLovin rewarded video. Only a verified reward reaches native code,
 * through cppOKtoGiveV4VCReward; over-quota, rejected, failed-validation and declined views grant
 * nothing.
 */
package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

final class AppLovinRewardCallback implements AppLovinAdRewardListener
{
    @Override
    public void userRewardVerified(AppLovinAd ad, Map response)
    {
        AppActivity.cppOKtoGiveV4VCReward();
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map response)
    {
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map response)
    {

    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int responseCode)
    {
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd ad)
    {
    }
}
