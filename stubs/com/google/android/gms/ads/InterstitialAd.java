/*
 * Stand-in for Google Mobile Ads (AdMob): a full-screen ad. A load completes later on the main
 * looper; a show ends as a user closing the ad, reported later through onAdClosed. Each instance
 * shows once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            // Once this instance has shown, later loads never call back here, whereas Google
            // Mobile Ads' InterstitialAd can be loaded again after closing.
            loaded = !shown;
            if (loaded && listener != null)
                listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shown = true;
        main.post(() -> {
            if (listener != null)
                listener.onAdClosed();
        });
    }
}
