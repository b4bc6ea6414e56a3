/*
 * Plays a rewarded video in a fixed order: Vungle placement "0" when it is playable and the device
 * is online, else AppLovin when ready, else it only logs.
 */
package org.cocos2dx.cpp;

import android.util.Log;

final class ShowVideoAdRunnable implements Runnable
{
    @Override
    public void run()
    {
        if(AppActivity.mVunglePub.isAdPlayable("0") && AppActivity.IsOnline()){
            Log.d("JG--", "------------- show vungle!!");
            AppActivity.mVunglePub.playAd("0",null);
        }
        else if(AppActivity.applovinIsReady()){
            Log.d("JG--", "///////////// show applovin!!");
            AppActivity.playAppLovinVideo();
        }
        else{
            Log.d("JG--", "                no video ad!!");
        }
    }
}
