/*
 * Stand-in for Google Play Games real-time multiplayer: the game server's side of a room.
 */
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class RealTimeMultiplayer {
    /** Every message sent, as "reliable|unreliable roomId participantId" with its bytes. */
    public final List<Object[]> sent = new ArrayList<>();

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
}
