// Stand-in for the StartApp interstitial SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Interstitial calls as no-ops: no ad network is reachable here, and skipping the
 * interstitial is what the real SDK does when it has no ad, so the app's flow goes on unchanged.
 */
public final class StartAppAd {

    private StartAppAd() {
    }

    /** Does nothing. */
    public static void disableAutoInterstitial() {
    }

    /** Does nothing; no interstitial is shown. */
    public static void showAd(Context context) {
    }
}
