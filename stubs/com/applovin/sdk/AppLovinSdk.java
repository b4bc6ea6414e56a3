/*
 * Stand-in for the AppLovin SDK's entry point. Initializing it preloads one interstitial, which is
 * ready later on the main looper and again after each one shown.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public boolean interstitialReady;

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        INSTANCE.preloadInterstitial();
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void preloadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> interstitialReady = true);
    }
}
