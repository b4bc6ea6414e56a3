/*
 * Opens the select-opponents screen through OnInvitePlayers once posted to the handler's thread.
 */
package org.cocos2dx.cpp;

class InvitePlayersPostRunnable implements Runnable
{
    final InvitePlayersRunnable owner;
    InvitePlayersPostRunnable(InvitePlayersRunnable _owner)
    {
        owner = _owner;
    }

    @Override
    public void run()
    {
        owner.activity.OnInvitePlayers();
    }
}
