/*
 * Stand-in for the billing SDK, which no package registry serves here and whose server can't be
 * reached. It answers that it is ready, and answers every payment as unpaid.
 */
package com.ninegame.payment.sdk;

import android.app.Activity;
import android.content.Intent;

public final class SDKCore {
    public static final int INIT_READY = 100;
    public static final int UNPAID = 1;

    private SDKCore() {
    }

    public static void initSDK(Activity activity, Intent settings, SDKCallbackListener listener) {
        listener.onSuccessful(INIT_READY, new Response(INIT_READY, null, 0));
    }

    public static void pay(Activity activity, Intent order, SDKCallbackListener listener) {
        listener.onErrorResponse(new SDKError(UNPAID, "Payment not made"));
    }

    public static void exitSDK(Activity activity) {
    }
}
