/*
 * Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the listener that the
 * stand-in ads call back on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
