/*
 * Stand-in for Google Play Games real-time multiplayer: what a room is created or joined with, its
 * listeners and the players invited to it.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class RoomConfig {
    RoomUpdateListener roomListener;
    RoomStatusUpdateListener statusListener;
    RealTimeMessageReceivedListener messageListener;
    ArrayList<String> invitees;

    private RoomConfig() {
    }

    public static Builder builder(RoomUpdateListener listener) {
        Builder builder = new Builder();
        builder.config.roomListener = listener;
        return builder;
    }

    /**
     * Drops exclusiveBitMask, which Play Games also stores in the criteria Bundle.
     */
    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min", minAutoMatchPlayers);
        criteria.putInt("max", maxAutoMatchPlayers);
        return criteria;
    }

    public static final class Builder {
        final RoomConfig config = new RoomConfig();

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
            config.statusListener = listener;
            return this;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            config.messageListener = listener;
            return this;
        }

        /** The stand-in server matches the one stand-in opponent whatever the criteria. */
        public Builder setAutoMatchCriteria(Bundle criteria) {
            return this;
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            config.invitees = playerIds;
            return this;
        }

        /** The stand-in server lets every invitation join a room with the stand-in opponent. */
        public Builder setInvitationIdToAccept(String invitationId) {
            return this;
        }

        public RoomConfig build() {
            return config;
        }
    }
}
