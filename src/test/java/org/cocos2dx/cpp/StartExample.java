/*
 * Logs go to standard output and nothing is asserted, so a run shows each call's trace. create,
 * start and resume are driven one at a time, without setup's postCreate and visible steps, before
 * the start-up calls.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: Android starts AppActivity, then the native game makes its start-up calls. Prints
 * what reaches the native game's stand-in. Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        AppActivity.GoogleInit();
        activity.initGoogleIABillingV3();
        activity.initVungleAd();
        AppActivity.applovinInit();
        AppActivity.ShowADMob();
        // Runs the posted loads and callbacks so that their lines print before the closing one.
        shadowOf(getMainLooper()).idle();
        Log.i("Start", "AppActivity started; the lines above tagged Native reached the native game's stand-in.");
    }
}
