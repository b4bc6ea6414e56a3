/*
 * Robolectric tests of AppActivity's real-time multiplayer: quick games, invitations that are
 * sent, picked from the inbox or received, messages both ways, leaving a room, and the error path.
 * Each test starts signed in, with the log and the record of sent messages emptied. Room set-up
 * answers from a worker thread, so tests wait with settle before they check anything. Screens such
 * as the waiting room and the player picker are answered by handing a result back to the activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.cocos2dx.cpp.StartUpTest.nativeGot;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
    AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.GoogleInit();
        AppActivity.GoogleLogIn();
        // sent is static, so messages from earlier tests would otherwise remain in it.
        Games.RealTimeMultiplayer.sent.clear();
        ShadowLog.clear();
    }

    /** Waits for a worker thread's post to the main looper, then runs all that is due there. */
    static void settle() {
        ((ShadowPausedLooper) shadowOf(getMainLooper())).poll(5000);
        shadowOf(getMainLooper()).idle();
    }

    void quickGame() {
        activity.startQuickGame();
        settle();
    }

    /**
     * Settles first so the screen has been started, then returns RESULT_OK with the given data for
     * that same started intent, and runs what the result posts.
     */
    void answerScreen(Intent result) {
        settle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
    }

    int keepScreenOnFlag() {
        // Gives FLAG_KEEP_SCREEN_ON while the window keeps the screen on, and 0 otherwise.
        return activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON;
    }

    @Test
    public void quickGameStartsAgainstTheOpponent() {
        quickGame();
        // A quick game is expected to open the waiting room, report it and the opponent's name,
        // and start the match with the screen kept on.
        assertEquals(AppActivity.RC_WAITING_ROOM, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(nativeGot("UIWaitingRoom(1)"));
        assertTrue(nativeGot("OtherName(opponent)"));
        assertTrue(nativeGot("MultiStart(1)"));
        assertEquals(FLAG_KEEP_SCREEN_ON, keepScreenOnFlag());
    }

    @Test
    public void invitedPlayerJoinsTheGame() {
        activity.InvitePlayers();
        // The picker's answer names one player, "friend", who is expected to become the opponent.
        answerScreen(new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<>(List.of("friend"))));
        assertTrue(nativeGot("OtherName(friend)"));
    }

    @Test
    public void invitationFromTheInboxJoinsTheGame() {
        activity.SeeInvitations();
        answerScreen(new Intent().putExtra(Multiplayer.EXTRA_INVITATION, new Invitation("inv")));
        assertTrue(nativeGot("MultiStart(1)"));
    }

    @Test
    public void receivedInvitationIsAccepted() {
        // Delivers an invitation through the listener that AppActivity registered, then accepts
        // it.
        Games.Invitations.listener.onInvitationReceived(new Invitation("inv"));
        activity.Invitation();
        settle();
        assertTrue(nativeGot("MultiStart(1)"));
    }

    @Test
    public void messagesReachBothSides() {
        quickGame();
        byte[] message = {7};
        activity.SendMessage_TCP(message);
        // A reliable send goes to room "room" for participant "p2" and carries the caller's own
        // array.
        assertArrayEquals(new Object[] {new Object[] {"reliable", "room", "p2", message}}, Games.RealTimeMultiplayer.sent.toArray());
        Games.RealTimeMultiplayer.deliverFromOpponent(new byte[] {9});
        shadowOf(getMainLooper()).idle();
        // One received byte, 9, reaches the native game as Recv(byte[1] 09).
        assertTrue(nativeGot("Recv(byte[1] 09)"));
    }

    @Test
    public void gameOutLeavesTheRoom() {
        quickGame();
        activity.GameOut();
        settle();
        // Leaving clears the room id and lets the screen turn off again.
        assertNull(activity.mRoomId);
        assertEquals(0, keepScreenOnFlag());
    }

    @Test
    public void opponentLeavingGivesRecvGameOut() {
        quickGame();
        Games.RealTimeMultiplayer.opponentLeaves();
        shadowOf(getMainLooper()).idle();
        assertTrue(nativeGot("recvGameOut(1)"));
    }

    @Test
    public void failedRoomStatusShowsTheErrorDialog() {
        // While signed out, room creation fails, so an error dialog shows and the match never
        // starts.
        AppActivity.GoogleLogOut();
        quickGame();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(nativeGot("MultiStart(1)"));
    }

    @Test
    public void messageWithNoRoomIsDropped() {
        // With no room, an unreliable send sends nothing.
        activity.SendMessage_UDP(new byte[] {7});
        shadowOf(getMainLooper()).idle();
        assertTrue(Games.RealTimeMultiplayer.sent.isEmpty());
    }
}
