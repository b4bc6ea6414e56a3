/*
 * Stand-in for Google Play Games' entry point, which no registry here serves: one in-memory
 * service of each kind that the game calls. The signed-in player is the one local player;
 * unlocked achievements and submitted scores are recorded; the board screens and the invitation
 * inbox are plain Intents; the invitation listener is kept so that a test can hand it one.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {
    public static final String EXTRA_PLAYER_IDS = "players";
    public static final Snapshots Snapshots = new Snapshots();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
    public static final Players Players = new Players();
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Invitations Invitations = new Invitations();

    private Games() {
    }

    public static final class Players {
        public String getCurrentPlayerId(GoogleApiClient client) {
            return client.isConnected() ? "local" : null;
        }
    }

    public static final class Achievements {
        public final Set<String> unlocked = new HashSet<>();

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("ACHIEVEMENTS");
        }

        /**
         * Recorded even without a connected client, whereas Play Games throws
         * IllegalStateException when the client is not connected.
         */
        public void unlock(GoogleApiClient client, String achievementId) {
            unlocked.add(achievementId);
        }
    }

    public static final class Leaderboards {
        public final Map<String, Long> scores = new HashMap<>();

        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("LEADERBOARDS");
        }

        /**
         * Keeps the last score, even a lower one, whereas a Play Games leaderboard keeps each
         * player's best score.
         */
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            scores.put(leaderboardId, score);
        }
    }

    public static final class Invitations {
        public OnInvitationReceivedListener listener;

        public Intent getInvitationInboxIntent(GoogleApiClient client) {
            return new Intent("INVITATION_INBOX");
        }

        public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener invitationListener) {
            listener = invitationListener;
        }
    }
}
