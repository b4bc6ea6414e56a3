/*
 * Reacts to Play Games sign-in. After success it registers the activity for invitations, then runs
 * any cloud save or load that cloudsave or cloudload put off while signed out; failure does
 * nothing.
 */
package org.cocos2dx.cpp;

import com.google.android.gms.games.Games;

class GameHelperSignInListener implements GameHelper.GameHelperListener
{
    final AppActivity activity;
    GameHelperSignInListener(AppActivity incomingActivity)
    {
        activity = incomingActivity;
    }

    @Override
    public void onSignInSucceeded()
    {
        Games.Invitations.registerInvitationListener(AppActivity.mGoogleApiClient, activity);

        if(AppActivity.loginAndLaunchSave)
        {
            AppActivity.loginAndLaunchSave = false; // Only do this once after login
            // Asks native code to start the save again, since cloudsave kept no data.
            AppActivity.GoogleCloudSaveCall(1);
        }

        if(AppActivity.loginAndLaunchLoad)
        {
            AppActivity.loginAndLaunchLoad = false; // Only do this once after login
            AppActivity.cloudload();
        }
    }

    @Override
    public void onSignInFailed()
    {
    }
}
