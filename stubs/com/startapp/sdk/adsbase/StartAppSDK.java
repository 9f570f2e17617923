/*
 * Stand-in for the StartApp SDK (not served here), with only the members that myadmobads calls.
 * There is no ad network here: no ad is ever ready, and nothing is ever displayed.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }

    /**
     * Consent is dropped here, not stored.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
