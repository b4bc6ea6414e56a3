/*
 * Leaves the current room on the handler's thread as the last step of GameOut; leaveRoom does
 * nothing when no room is set.
 */
package org.cocos2dx.cpp;

import android.util.Log;

class LeaveRoomPostRunnable implements Runnable
{
    final LeaveRoomRunnable owner;
    LeaveRoomPostRunnable(LeaveRoomRunnable _owner)
    {
        owner = _owner;
    }

    @Override
    public void run()
    {
        Log.i("JG--", "GameOut() -> leaveRoom() - 2");

        owner.activity.leaveRoom();
    }
}
