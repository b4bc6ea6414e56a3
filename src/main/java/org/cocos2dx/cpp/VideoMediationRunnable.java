/*
 * Plays a rewarded video in the network order held in mVideoMediationArray, showing the first of
 * "vungle" or "applovin" that has an ad ready. Unknown names are skipped, and when no network is
 * ready nothing is shown or reported.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.json.JSONException;

final class VideoMediationRunnable implements Runnable
{
    @Override
    public void run()
    {
        int i = 0;
        boolean keepLoop = true;
        // With the default ["vungle","applovin"] and the device offline, the Vungle check fails
        // and i becomes 1; AppLovin is shown if ready, otherwise i reaches 2 and the loop ends.
        while (keepLoop) {
            try {
                String adName = AppActivity.mVideoMediationArray.getString(i);
                Log.d("JG--", "==== v4vc mediation : checking " + adName);
                if ("vungle".equals(adName)) {
                    if (AppActivity.mVunglePub.isAdPlayable("0") && AppActivity.IsOnline()) {
                        Log.d("JG--", "------------- show vungle!!");
                        AppActivity.mVunglePub.playAd("0",null);
                        keepLoop = false;
                    }
                } else if ("applovin".equals(adName)) {
                    if (AppActivity.applovinIsReady()) {
                        Log.d("JG--", "///////////// show applovin!!");
                        AppActivity.playAppLovinVideo();
                        keepLoop = false;
                    }
                }

                if (++i >= AppActivity.mVideoMediationArray.length()) {
                    keepLoop = false;
                }
            } catch (JSONException e) {
                // A bad entry falls back to the fixed order of showMediatedVideoAdDefault; an
                // empty array also ends here, because getString(0) throws.
                Log.d("JG--", "=== mVideoMediationArray JSON Error!! display default!!");
                AppActivity.showMediatedVideoAdDefault();
                return;
            }
        }
    }
}
