/*
 * Stand-in for Google Play Games multiplayer: the key of the invitation in the inbox's result.
 */
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {
    String EXTRA_INVITATION = "invitation";
}
