/*
 * Builds an alert dialog but does not show it; the dialog holds only the message and an OK button,
 * and a press of OK just closes it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Dialog helpers for the Google Play Games screens.
 */
public class BaseGameUtils
{
    /**
     * Builds a dialog with the given text and an OK button. The caller shows it.
     */
    public static Dialog makeSimpleDialog(Activity activity, String text)
    {
        return (new AlertDialog.Builder(activity)).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }
}
