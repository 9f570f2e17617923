/*
 * Stand-in for the StartApp SDK (not served here), with only the members that myadmobads calls.
 * There is no ad network here: no ad is ever ready, and nothing is ever displayed.
 */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
