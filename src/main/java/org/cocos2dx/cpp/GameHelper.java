package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Signs the player in to Google Play Games and tells its listener how each sign-in ended.
 */
public class GameHelper
{
    public interface GameHelperListener
    {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    public void onStart(Activity act)
    {
    }
}
