/*
 * Stand-in for Google Play Games multiplayer, which no registry here serves: an invitation to a room,
 * handed over in an Intent as the real one is.
 */
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no CREATOR, unlike Play Games' Invitation, so it cannot be unparceled.
 */
public final class Invitation implements Parcelable {
    private final String invitationId;

    public Invitation(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationId() {
        return invitationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(invitationId);
    }
}
