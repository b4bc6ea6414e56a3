/*
 * Stand-in for Google Play Games multiplayer: invitations that arrive and are withdrawn.
 */
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
    void onInvitationReceived(Invitation invitation);

    void onInvitationRemoved(String invitationId);
}
