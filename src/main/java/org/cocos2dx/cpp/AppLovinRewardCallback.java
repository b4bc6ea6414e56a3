package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

final class AppLovinRewardCallback implements AppLovinAdRewardListener
{
    @Override
    public void userRewardVerified(AppLovinAd arg0, Map arg1)
    {
        // Only verified rewards are granted. Over quota, rejection, validation failure or
        // declining grant nothing.
        AppActivity.cppOKtoGiveV4VCReward();
    }

    @Override
    public void userOverQuota(AppLovinAd arg0, Map arg1)
    {
    }

    @Override
    public void userRewardRejected(AppLovinAd arg0, Map arg1)
    {

    }

    @Override
    public void validationRequestFailed(AppLovinAd arg0, int arg1)
    {
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd arg0)
    {
    }
}
