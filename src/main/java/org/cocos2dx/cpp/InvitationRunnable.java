/*
 * Worker-thread step of Invitation: it only posts InvitationPostRunnable to AppActivity.handler,
 * so the accept runs on the main thread.
 */
package org.cocos2dx.cpp;

class InvitationRunnable implements Runnable
{
    final AppActivity activity;
    InvitationRunnable(AppActivity incomingActivity)
    {
        activity = incomingActivity;
    }

    @Override
    public void run()
    {
        AppActivity.handler.post(new InvitationPostRunnable(this));
    }
}
