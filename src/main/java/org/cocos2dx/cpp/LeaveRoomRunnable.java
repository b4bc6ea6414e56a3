/*
 * Worker-thread step of GameOut: it only posts LeaveRoomPostRunnable to AppActivity.handler, so
 * the leave runs on the main thread.
 */
package org.cocos2dx.cpp;

class LeaveRoomRunnable implements Runnable
{
    final AppActivity activity;
    LeaveRoomRunnable(AppActivity incomingActivity)
    {
        activity = incomingActivity;
    }

    @Override
    public void run()
    {
        AppActivity.handler.post(new LeaveRoomPostRunnable(this));
    }
}
