/*
 * Robolectric tests of AppActivity's Google Play Games calls: cloud save and load, sign-in state,
 * the achievement and leaderboard screens, and sending scores and achievements. AsyncTask work is
 * held in a list instead of being run, so each test decides when the snapshot work happens.
 * runBackground then runs that work and the main looper, and results reach the native game as
 * Native log lines. The Games classes record what reached them and can be told to fail or
 * conflict.
 */
package org.cocos2dx.cpp;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.cpp.StartUpTest.nativeGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGamesTest {
    final List<Runnable> background = new ArrayList<>();
    AppActivity activity;

    @Before
    public void start() {
        // Every AsyncTask is queued in the background list rather than run, so saves and loads
        // wait for runBackground.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.GoogleInit();
        ShadowLog.clear();
    }

    void runBackground() {
        // Loops until the list is empty, so tasks queued by a running task also run, in order.
        while (!background.isEmpty())
            background.remove(0).run();
        // Delivers the results that the tasks posted back to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void saveThenLoadGivesBackTheBytes() {
        AppActivity.GoogleLogIn();
        AppActivity.cloudsave("abc".getBytes());
        AppActivity.cloudload();
        runBackground();
        assertTrue(nativeGot("GoogleCloudSaveResult(0)"));
        // The Native line shows a byte array as its length and its hex bytes, so "abc" becomes
        // byte[3] 616263.
        assertTrue(nativeGot("GoogleCloudLoad(byte[3] 616263)"));
        assertTrue(nativeGot("GoogleCloudLoadResult(0)"));
        // The snapshot's date must also reach the native game, in a form starting yyyy-MM-dd.
        assertTrue(ShadowLog.getLogsForTag("Native").stream().anyMatch(l -> l.msg.matches("GoogleCloudDate\\(\\d{4}-\\d\\d-\\d\\d .*")));
        AppActivity.cloudload();
        runBackground();
        assertFalse(nativeGot("GoogleCloudLoadResult(2)"));
    }

    @Test
    public void saveBeforeSignInRunsAfterIt() {
        // Saving while signed out is expected to sign in first, reported as
        // GoogleCloudSaveCall(1), and to leave the player signed in.
        AppActivity.cloudsave("abc".getBytes());
        assertTrue(nativeGot("GoogleCloudSaveCall(1)"));
        assertEquals(1, AppActivity.GoogleIsSigned());
    }

    @Test
    public void conflictsEndInResult1AtTheFifth() {
        AppActivity.GoogleLogIn();
        // Five conflicts in a row are each logged as SNAPSHOT_CONFLICT, and the save ends with
        // result 1 instead of 0.
        Games.Snapshots.conflictOnNextOpens(5);
        AppActivity.cloudsave("abc".getBytes());
        runBackground();
        assertTrue(nativeGot("GoogleCloudSaveResult(1)"));
        assertEquals(5, ShadowLog.getLogsForTag("JG--").stream().filter(l -> l.msg.endsWith("SNAPSHOT_CONFLICT")).count());
    }

    @Test
    public void failedCommitOrOpenGives2() {
        AppActivity.GoogleLogIn();
        Games.Snapshots.failNextCommit();
        AppActivity.cloudsave("abc".getBytes());
        runBackground();
        assertTrue(nativeGot("GoogleCloudSaveResult(2)"));
        assertFalse(nativeGot("GoogleCloudSaveResult(0)"));
        ShadowLog.clear();
        AppActivity.cloudsave("abc".getBytes());
        // The save is only queued, and signing out before it runs makes its open fail, which again
        // gives result 2.
        AppActivity.GoogleLogOut();
        runBackground();
        assertTrue(nativeGot("GoogleCloudSaveResult(2)"));
    }

    @Test
    public void signInAndOutChangeGoogleIsSigned() {
        activity.GoogleAutoLogIn();
        assertEquals(1, AppActivity.GoogleIsSigned());
        AppActivity.GoogleLogOut();
        // After an explicit sign-out, the automatic sign-in is expected to do nothing until
        // GoogleLogIn is called.
        activity.GoogleAutoLogIn();
        assertEquals(0, AppActivity.GoogleIsSigned());
        AppActivity.GoogleLogIn();
        assertEquals(1, AppActivity.GoogleIsSigned());
    }

    @Test
    public void boardsOpenTheirScreens() {
        activity.ShowAchievementBoard();
        // Each board screen is started for a result, and the two are told apart by their request
        // codes.
        assertEquals(AppActivity.REQUEST_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.ShowReaderBoard();
        assertEquals(AppActivity.REQUEST_LEADERBOARDS, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void scoreAndAchievementReachTheService() {
        AppActivity.GoogleLogIn();
        // The score string reaches the leaderboard as the number 120.
        AppActivity.SendReaderBoardScore("120");
        AppActivity.SendAchievementBoardID("first_clear");
        assertEquals(Long.valueOf(120), Games.Leaderboards.scores.get("LEADERBOARD_SCORE_ID_PLACEHOLDER"));
        assertTrue(Games.Achievements.unlocked.contains("first_clear"));
    }
}
