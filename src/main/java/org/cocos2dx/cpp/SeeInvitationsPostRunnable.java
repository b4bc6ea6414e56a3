/*
 * Opens the invitation inbox through OnSeeInvitations once posted to the handler's thread.
 */
package org.cocos2dx.cpp;

class SeeInvitationsPostRunnable implements Runnable
{
    final SeeInvitationsRunnable owner;
    SeeInvitationsPostRunnable(SeeInvitationsRunnable _owner)
    {
        owner = _owner;
    }

    @Override
    public void run()
    {
        owner.activity.OnSeeInvitations();
    }
}
