/*
 * Runs on the handler's thread and accepts the most recently received invitation through
 * OnInvitation.
 */
package org.cocos2dx.cpp;

class InvitationPostRunnable implements Runnable
{
    final InvitationRunnable owner;
    InvitationPostRunnable(InvitationRunnable _owner)
    {
        owner = _owner;
    }

    @Override
    public void run()
    {
        owner.activity.OnInvitation();
    }
}
