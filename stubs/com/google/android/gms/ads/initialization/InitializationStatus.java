/*
 * Stand-in for the AdMob SDK (play-services-ads-api is not served here), with only the members
 * that myadmobads calls. There is no ad network here: every load fails, so nothing is ever shown.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
