/*
 * After Vungle initializes, loads rewarded placement "0" so isAdPlayable can later report it
 * ready; an init failure only logs its message.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.vungle.publisher.VungleInitListener;

class VungleInitCallback implements VungleInitListener
{
    final AppActivity activity;
    VungleInitCallback(AppActivity _activity)
    {
        activity = _activity;
    }

    @Override
    public void onSuccess()
    {
        AppActivity.mVunglePub.loadAd("0");
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        Log.d("JG--", "==== vungle init error!!:" + throwable.getLocalizedMessage());
    }
}
