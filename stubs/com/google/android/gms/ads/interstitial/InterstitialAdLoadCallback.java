/*
 * Stand-in for the AdMob SDK (play-services-ads-api is not served here), with only the members
 * that myadmobads calls. There is no ad network here: every load fails, so nothing is ever shown.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
