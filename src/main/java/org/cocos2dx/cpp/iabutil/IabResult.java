/*
 * Holds a billing response code and a message, and only code 0 counts as success; code 1 with the
 * message "Purchase of x" prints as "IabResult: Purchase of x (response: 1)".
 */
package org.cocos2dx.cpp.iabutil;

/**
 * The outcome of a billing call: a response code from the billing service and a message.
 */
public class IabResult
{
    final int mResponse;
    final String mMessage;

    public IabResult(int response, String message)
    {
        mResponse = response;
        mMessage = message;
    }

    public boolean isSuccess()
    {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

    @Override
    public String toString()
    {
        return "IabResult: " + mMessage + " (response: " + mResponse + ")";
    }
}
