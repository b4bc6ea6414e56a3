/*
 * One API client and one flag decide whether a start connects. The flag begins true, signOut
 * clears it before disconnecting, and beginUserInitiatedSignIn sets it again. Each connect reports
 * to the listener before it returns: success if the client is connected straight after connect,
 * failure otherwise.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in to Google Play Games and tells its listener how each sign-in ended. A start
 * signs in again unless the player signed out.
 */
public class GameHelper
{
    public interface GameHelperListener
    {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    final GoogleApiClient mGoogleApiClient = new GoogleApiClient();
    final GameHelperListener mListener;
    boolean mConnectOnStart = true;

    public GameHelper(GameHelperListener listener)
    {
        mListener = listener;
    }

    public GoogleApiClient getApiClient()
    {
        return mGoogleApiClient;
    }

    public boolean isSignedIn()
    {
        return mGoogleApiClient.isConnected();
    }

    public void onStart(Activity act)
    {
        if (mConnectOnStart)
        {
            connect();
        }
    }

    public void beginUserInitiatedSignIn()
    {
        mConnectOnStart = true;
        connect();
    }

    public void signOut()
    {
        mConnectOnStart = false;
        mGoogleApiClient.disconnect();
    }

    void connect()
    {
        mGoogleApiClient.connect();
        // The check comes straight after connect, so the listener gets exactly one of its two
        // calls for each connect.
        if (mGoogleApiClient.isConnected())
        {
            mListener.onSignInSucceeded();
        }
        else
        {
            mListener.onSignInFailed();
        }
    }
}
