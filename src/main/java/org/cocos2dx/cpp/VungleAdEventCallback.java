/*
 * Receives Vungle ad events. The end of the "DEFAULT45337" placement reports an interstitial close
 * to native code. The end of any other ad grants the reward only after a successful view and then
 * loads placement "0" again. Failed plays and availability changes only log.
 */
package org.cocos2dx.cpp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.vungle.publisher.VungleAdEventListener;

class VungleAdEventCallback implements VungleAdEventListener
{
    final AppActivity activity;
    VungleAdEventCallback(AppActivity _activity)
    {
        activity = _activity;
    }

    @Override
    public void onUnableToPlayAd(@NonNull String placementReferenceId, String reason)
    {
        Log.d("JG--", "==== vungle onUnableToPlayAd:"+placementReferenceId+":"+reason);
    }

    @Override
    public void onAdStart(@NonNull String successAdId)
    {

    }

    @Override
    public void onAdEnd(@NonNull String successAdId, boolean wasSuccessfulView, boolean wasCallToActionClicked)
    {
        // Any placement other than this one is handled as the rewarded video.
        if( successAdId.equals("DEFAULT45337") )
        {
            AppActivity.InterstitialAdClose(1);
        }
        else
        {
            if(wasSuccessfulView)
            {
                AppActivity.cppOKtoGiveV4VCReward();
            }
            AppActivity.mVunglePub.loadAd("0");
        }
    }

    @Override
    public void onAdAvailabilityUpdate(@NonNull String successAdId, boolean isAdAvailable)
    {
        Log.d("JG--", "==== vungle onAdAvailabilityUpdate:"+successAdId+":"+isAdAvailable);
    }
}
