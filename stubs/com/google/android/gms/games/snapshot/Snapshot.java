/*
 * Stand-in for Google Play Games saved games: one open snapshot, its contents and metadata.
 */
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class Snapshot {
    final String name;
    private byte[] data;
    private final long lastModifiedTimestamp;

    Snapshot(String name, byte[] data, long lastModifiedTimestamp) {
        this.name = name;
        this.data = data;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    /**
     * Returns the snapshot itself, where Play Games returns a separate SnapshotContents object.
     */
    public Snapshot getSnapshotContents() {
        return this;
    }

    public Snapshot getMetadata() {
        return this;
    }

    public byte[] readFully() throws IOException {
        return data.clone();
    }

    public boolean writeBytes(byte[] content) {
        data = content.clone();
        return true;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    byte[] data() {
        return data;
    }
}
