package com.pelvotia.wearable.mandalafaces.util;

/**
 * The outcome of an in-app billing call: the store's response code and a message that names it,
 * for example "Unable to buy item (response: 7:Item Already Owned)".
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message + " (response: " + describe(response) + ")";
    }

    private static String describe(int response) {
        switch (response) {
            case IabHelper.BILLING_RESPONSE_RESULT_OK:
                return "0:OK";
            case IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED:
                return "1:User Canceled";
            case IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                return "7:Item Already Owned";
            default:
                return response + ":Unknown";
        }
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage;
    }
}
