package org.cocos2dx.cpp;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.sql.Date;
import java.sql.Time;

/**
 * Writes message to the "defaultSnapshot" slot, creating the slot if it is missing. Reports to
 * native code 0 for saved, 1 when conflict retries ran out, and 2 when the open or the commit
 * failed.
 */
final class SaveSnapshotTask extends AsyncTask<Void, Void, Boolean>
{
    final byte[] message;
    SaveSnapshotTask(byte[] _message)
    {
        message = _message;
    }

    @Override
    protected Boolean doInBackground(Void... unusedParams)
    {
        // await blocks, so this must stay in doInBackground, off the UI thread.
        Snapshots.OpenSnapshotResult open = Games.Snapshots.open(AppActivity.mGoogleApiClient, "defaultSnapshot", true).await();

        Log.e("JG--", "===>> snapshot open for save result:" + open.getStatus().getStatusMessage());

        Snapshot snapshot;

        if (open.getStatus().isSuccess())
        {
            snapshot = open.getSnapshot();
            // A successful open resets the counter, as does the end of a failed save, so the next
            // run of conflicts starts again from 0.
            AppActivity.cloudSaveRetryCount = 0;

            snapshot.getSnapshotContents().writeBytes( message );

            SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                    .setDescription("default")
                    .build();

            Snapshots.CommitSnapshotResult commit = Games.Snapshots.commitAndClose( AppActivity.mGoogleApiClient, snapshot, metadataChange).await();
            if (!commit.getStatus().isSuccess())
            {
                Log.d("JG--", "===>>commit snapshot fail!" );
                AppActivity.GoogleCloudSaveResult(2);
                return null;
            }

            // Both values come from the committed timestamp and are joined as "date time" for
            // native code.
            Date date = new Date(commit.getSnapshotMetadata().getLastModifiedTimestamp() );
            Time time = new Time(commit.getSnapshotMetadata().getLastModifiedTimestamp() );

            Log.d("JG--", "===>>  LAST MODIFIED:" + date.toString() + " " + time.toString() );

            AppActivity.GoogleCloudDate( date.toString() + " " + time.toString() );
            AppActivity.GoogleCloudSaveResult(0);
        }
        else if( open.getStatus().getStatusCode() == GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT )
        {
            // Conflict: keep the conflicting snapshot and retry the save
            snapshot = open.getConflictingSnapshot();

            Games.Snapshots.resolveConflict(AppActivity.mGoogleApiClient, open.getConflictId(), snapshot).await();

            // The counter carries across retries. The fifth conflict in a row reports 1 and stops.
            AppActivity.cloudSaveRetryCount++;

            if( AppActivity.cloudSaveRetryCount < AppActivity.MAX_cloudSaveRetryCount)
            {
                AppActivity.cloudsave( message );
            }
            else
            {
                Log.d("JG--", "===>>resolve conflict retry time out!" );
                AppActivity.cloudSaveRetryCount = 0;
                AppActivity.GoogleCloudSaveResult(1);
            }
        }
        else
        {
            Log.d("JG--", "===>>open snapshot fail!" );
            AppActivity.cloudSaveRetryCount = 0;
            AppActivity.GoogleCloudSaveResult(2);
        }

        return null;
    }
}
