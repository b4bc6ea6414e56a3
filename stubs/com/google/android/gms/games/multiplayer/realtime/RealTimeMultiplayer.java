/*
 * Stand-in for Google Play Games real-time multiplayer: the game server's side of a room. Creating
 * or joining a room puts the local player with one stand-in opponent (the first invited player, if
 * any) and answers through the listeners of the room's config on the main looper; without sign-in
 * the room fails with status 4. Leaving answers onLeftRoom. Sent messages are recorded; a test's own
 * calls deliver a message from the opponent or make the opponent leave. The screens are plain Intents.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.List;

public final class RealTimeMultiplayer {
    public static final String OPPONENT = "opponent";

    /** Every message sent, as "reliable|unreliable roomId participantId" with its bytes. */
    public final List<Object[]> sent = new ArrayList<>();
    private RoomConfig config;
    private Room room;

    /**
     * The callback is never called, whereas Play Games reports each reliable message's delivery
     * through it with the returned token.
     */
    public int sendReliableMessage(GoogleApiClient client, Object callback, byte[] message, String roomId,
                                   String recipientParticipantId) {
        sent.add(new Object[] {"reliable", roomId, recipientParticipantId, message});
        return sent.size();
    }

    public int sendUnreliableMessage(GoogleApiClient client, byte[] message, String roomId,
                                     String recipientParticipantId) {
        sent.add(new Object[] {"unreliable", roomId, recipientParticipantId, message});
        return 0;
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        return new Intent("SELECT_OPPONENTS");
    }

    public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
        return new Intent("WAITING_ROOM");
    }

    public void create(GoogleApiClient client, RoomConfig roomConfig) {
        open(client, roomConfig, false);
    }

    public void join(GoogleApiClient client, RoomConfig roomConfig) {
        open(client, roomConfig, true);
    }

    private void open(GoogleApiClient client, RoomConfig roomConfig, boolean join) {
        config = roomConfig;
        int status = client.isConnected() ? 0 : 4;
        String opponent = config.invitees == null ? OPPONENT : config.invitees.get(0);
        room = status != 0 ? null : new Room("room", new ArrayList<>(List.of(
                new Participant("p1", Games.Players.getCurrentPlayerId(client), "Me", Participant.STATUS_JOINED),
                new Participant("p2", opponent, opponent, Participant.STATUS_JOINED))));
        Room answered = room;
        // Only the room listener hears of the new room; Play Games also reports progress to the
        // status listener, such as onConnectedToRoom and onPeersConnected.
        answer(() -> {
            if (join)
                roomConfig.roomListener.onJoinedRoom(status, answered);
            else
                roomConfig.roomListener.onRoomCreated(status, answered);
            if (status == 0)
                roomConfig.roomListener.onRoomConnected(status, answered);
        });
    }

    public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
        answer(() -> listener.onLeftRoom(0, roomId));
    }

    public void deliverFromOpponent(byte[] message) {
        answer(() -> config.messageListener.onRealTimeMessageReceived(new RealTimeMessage("p2", message)));
    }

    public void opponentLeaves() {
        answer(() -> config.statusListener.onPeerLeft(room, List.of("p2")));
    }

    private static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
