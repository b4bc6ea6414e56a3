/*
 * Robolectric tests of AppActivity's static helpers that reach Android itself: the store links it
 * starts as ACTION_VIEW intents, its toast, and its network check.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void storeLinksOpenAView() {
        AppActivity.ReviewView();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // The review link is the market URL for the package com.tp.maze.
        assertEquals("market://details?id=com.tp.maze", review.getDataString());
        AppActivity.MoveToGooglePlayStore("https://example.org/app");
        assertEquals("https://example.org/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void messageShowToastsItsText() throws Exception {
        AppActivity.MessageShow("Saved");
        // Polls for about a second at most, idling the main looper after each 10 ms wait, so a
        // toast posted from another thread still arrives before the check.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        // Robolectric starts with a connected active network; with no active network at all,
        // IsOnline must give false.
        assertTrue(AppActivity.IsOnline());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppActivity.IsOnline());
    }
}
