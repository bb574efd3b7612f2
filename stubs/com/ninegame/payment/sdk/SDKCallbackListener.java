/*
 * Stand-in for the billing SDK's callback, which no package registry serves here.
 */
package com.ninegame.payment.sdk;

public interface SDKCallbackListener {
    void onSuccessful(int code, Response response);

    void onErrorResponse(SDKError error);
}
