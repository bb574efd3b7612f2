/*
 * Stand-in for the ad SDK's StartAppSDK, which no package registry serves here. It shows no ads.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
