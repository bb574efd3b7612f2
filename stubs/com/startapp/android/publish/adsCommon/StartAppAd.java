/*
 * Stand-in for the ad SDK's StartAppAd, which no package registry serves here. Showing an ad shows
 * nothing and stops nothing in the game.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
