/*
 * Stand-in for Google Play services' GoogleApiClient, which no registry here serves: the
 * connection to the Games service, signed in while connected.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects at once, unlike Google Play services, where connect returns early and the
     * connection completes later through callbacks.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }
}
