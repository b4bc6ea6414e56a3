/*
 * Stand-in for the Vungle publisher SDK's singleton. Init succeeds later on the main looper; a
 * loaded placement becomes playable later; a play ends as a video watched through, reported later
 * through onAdEnd. Nothing is fetched or shown.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final Set<String> playable = new HashSet<>();

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    /**
     * Context, appId and placements are ignored and init always succeeds, whereas the real SDK
     * uses the app ID and can report onFailure.
     */
    public void init(Context context, String appId, String[] placements, VungleInitListener listener) {
        main.post(listener::onSuccess);
    }

    public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void loadAd(String placement) {
        main.post(() -> {
            playable.add(placement);
            for (VungleAdEventListener l : listeners)
                l.onAdAvailabilityUpdate(placement, true);
        });
    }

    public boolean isAdPlayable(String placement) {
        return playable.contains(placement);
    }

    /**
     * adConfig is ignored here, while the real SDK applies its options when it shows the ad.
     */
    public void playAd(String placement, Object adConfig) {
        if (!playable.remove(placement)) {
            for (VungleAdEventListener l : listeners)
                l.onUnableToPlayAd(placement, "no ad loaded");
            return;
        }
        for (VungleAdEventListener l : listeners)
            l.onAdStart(placement);
        main.post(() -> {
            for (VungleAdEventListener l : listeners)
                l.onAdEnd(placement, true, false);
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
