/*
 * Worker-thread step of InvitePlayers: it only posts InvitePlayersPostRunnable to
 * AppActivity.handler, moving the work to the main thread.
 */
package org.cocos2dx.cpp;

class InvitePlayersRunnable implements Runnable
{
    final AppActivity activity;
    InvitePlayersRunnable(AppActivity incomingActivity)
    {
        activity = incomingActivity;
    }

    @Override
    public void run()
    {
            AppActivity.handler.post(new InvitePlayersPostRunnable(this));
    }
}
