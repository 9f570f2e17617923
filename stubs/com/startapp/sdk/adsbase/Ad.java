/*
 * Stand-in for the StartApp SDK (not served here), with only the members that myadmobads calls.
 * There is no ad network here: no ad is ever ready, and nothing is ever displayed.
 */
package com.startapp.sdk.adsbase;

public class Ad {
}
