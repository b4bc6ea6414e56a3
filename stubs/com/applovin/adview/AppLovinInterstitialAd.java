/*
 * Stand-in for the AppLovin SDK's interstitial: ready once the SDK has preloaded one; its dialog
 * shows it, and it ends as a user closing it, reported later through adHidden.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).interstitialReady;
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener listener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
                listener = displayListener;
            }

            @Override
            public void show() {
                if (!sdk.interstitialReady)
                    return;
                sdk.interstitialReady = false;
                AppLovinAd ad = new AppLovinAd();
                listener.adDisplayed(ad);
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.adHidden(ad);
                    sdk.preloadInterstitial();
                });
            }
        };
    }
}
