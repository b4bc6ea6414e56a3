/*
 * Loads the saved game from the "defaultSnapshot" slot on a background thread, blocking on each
 * Play Games call with await, and creates the slot if it is missing. On a successful or
 * conflicting open, it passes the bytes and the last-modified "date time" text to native code and
 * reports 0, or 1 if reading fails. Any other open status reports 2. The task's own result is
 * always null, so callers learn the outcome only through the native callbacks.
 */
package org.cocos2dx.cpp;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;
import java.sql.Date;
import java.sql.Time;

final class LoadSnapshotTask extends AsyncTask<Void, Void, Boolean>
{
    @Override
    protected Boolean doInBackground(Void... unusedParams)
    {
        Snapshots.OpenSnapshotResult open = Games.Snapshots.open(AppActivity.mGoogleApiClient,  "defaultSnapshot", true).await();

        Log.e("JG--", "===>> snapshot open for load result:" + open.getStatus().getStatusMessage());

        // A conflict is handled like success, and the snapshot from getSnapshot is read.
        if( open.getStatus().isSuccess() || (open.getStatus().getStatusCode() == GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT) )
        {
            Snapshot snapshot = open.getSnapshot();

            try
            {
                byte[] saveGameData = snapshot.getSnapshotContents().readFully();
                // The data reaches native code before the date and result 0, so it is in place
                // when success is reported.
                AppActivity.GoogleCloudLoad(saveGameData);

                // Both values wrap the same millisecond timestamp: Date.toString gives yyyy-mm-dd
                // and Time.toString gives hh:mm:ss, both in the default time zone.
                Date date = new Date(snapshot.getMetadata().getLastModifiedTimestamp() );
                Time time = new Time(snapshot.getMetadata().getLastModifiedTimestamp() );

                Log.d("JG--", "===>>  LAST MODIFIED:" + date.toString() + " " + time.toString() );

                AppActivity.GoogleCloudDate( date.toString() + " " + time.toString() );
                AppActivity.GoogleCloudLoadResult(0);

            }
            catch( IOException e)
            {
                Log.e("JG--", "===>> Error while reading snapshot:" + e);
                AppActivity.GoogleCloudLoadResult(1);
            }
            // Nothing was changed, so the opened snapshot is discarded and closed.
            Games.Snapshots.discardAndClose(AppActivity.mGoogleApiClient, snapshot);
        }
        else
        {
            // error
            AppActivity.GoogleCloudLoadResult(2);
            Log.e("JG--", "===>> Error while loading:" + open.getStatus().getStatusMessage());
        }

        return null;
    }
}
