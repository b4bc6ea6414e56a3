/*
 * Stand-in for Google Mobile Ads (AdMob): a banner view. A load completes later on the main looper
 * and then calls the listener set at that time; paused tells whether the view was last paused or
 * resumed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are both ignored in this stub, so loadAd works without them; Google Mobile
     * Ads' AdView throws IllegalStateException from loadAd when either is unset.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoaded();
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        listener = null;
    }
}
