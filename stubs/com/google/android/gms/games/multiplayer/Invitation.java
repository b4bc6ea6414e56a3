/*
 * Stand-in for Google Play Games multiplayer, which no registry here serves: an invitation to a room.
 */
package com.google.android.gms.games.multiplayer;

public final class Invitation {
    private final String invitationId;

    public Invitation(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationId() {
        return invitationId;
    }
}
