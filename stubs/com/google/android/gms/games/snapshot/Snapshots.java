/*
 * Stand-in for Google Play Games saved games: snapshots kept in memory by name for the signed-in
 * player, each with its last-modified time. An open fails with status 4 unless the client is
 * connected, and with status 4002 while the same snapshot is still open (not yet committed,
 * discarded or resolved); a conflict (status 4004) comes only after a test's own call to
 * conflictOnNextOpens, and a commit fails (status 4003) only after its own call to failNextCommit.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Snapshots {
    private final Map<String, Snapshot> saved = new HashMap<>();
    private final Set<String> opened = new HashSet<>();
    private int conflictsToGive;
    private boolean commitFails;

    public void conflictOnNextOpens(int count) {
        conflictsToGive = count;
    }

    public void failNextCommit() {
        commitFails = true;
    }

    public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfMissing) {
        if (client == null || !client.isConnected())
            return new PendingResult<>(new OpenSnapshotResult(new Status(4, "SIGN_IN_REQUIRED"), null, null, null));
        Snapshot stored = saved.get(name);
        if (stored == null && !createIfMissing)
            return new PendingResult<>(new OpenSnapshotResult(new Status(26570, "SNAPSHOT_NOT_FOUND"), null, null, null));
        if (!opened.add(name))
            return new PendingResult<>(new OpenSnapshotResult(new Status(4002, "SNAPSHOT_CONTENTS_UNAVAILABLE"), null, null, null));
        if (stored == null) {
            stored = new Snapshot(name, new byte[0], System.currentTimeMillis());
            saved.put(name, stored);
        }
        Snapshot open = new Snapshot(name, stored.data(), stored.getLastModifiedTimestamp());
        if (conflictsToGive > 0) {
            conflictsToGive--;
            // Both versions carry the same stored data and time, whereas a Play Games conflict
            // hands over two differing versions.
            return new PendingResult<>(new OpenSnapshotResult(new Status(GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT, "SNAPSHOT_CONFLICT"),
                    open, new Snapshot(name, stored.data(), stored.getLastModifiedTimestamp()), name));
        }
        return new PendingResult<>(new OpenSnapshotResult(new Status(0, "SUCCESS"), open, null, null));
    }

    public PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, Snapshot snapshot) {
        commitAndClose(client, snapshot, null);
        return new PendingResult<>(new OpenSnapshotResult(new Status(0, "SUCCESS"), snapshot, null, null));
    }

    public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
        opened.remove(snapshot.name);
        if (commitFails) {
            commitFails = false;
            return new PendingResult<>(new CommitSnapshotResult(new Status(4003, "SNAPSHOT_COMMIT_FAILED"), null));
        }
        // The metadata change is dropped, whereas Play Games saves its description with the
        // snapshot.
        Snapshot committed = new Snapshot(snapshot.name, snapshot.data(), System.currentTimeMillis());
        saved.put(snapshot.name, committed);
        return new PendingResult<>(new CommitSnapshotResult(new Status(0, "SUCCESS"), committed));
    }

    public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
        opened.remove(snapshot.name);
    }

    public static final class CommitSnapshotResult {
        private final Status status;
        private final Snapshot metadata;

        CommitSnapshotResult(Status status, Snapshot metadata) {
            this.status = status;
            this.metadata = metadata;
        }

        public Status getStatus() {
            return status;
        }

        public Snapshot getSnapshotMetadata() {
            return metadata;
        }
    }

    public static final class OpenSnapshotResult {
        private final Status status;
        private final Snapshot snapshot;
        private final Snapshot conflictingSnapshot;
        private final String conflictId;

        OpenSnapshotResult(Status status, Snapshot snapshot, Snapshot conflictingSnapshot, String conflictId) {
            this.status = status;
            this.snapshot = snapshot;
            this.conflictingSnapshot = conflictingSnapshot;
            this.conflictId = conflictId;
        }

        public Status getStatus() {
            return status;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }

        public String getConflictId() {
            return conflictId;
        }
    }
}
