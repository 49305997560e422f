/*
 * Records the outcome of a native ad load in the static MainActivity.adFailed flag, which is
 * cleared when ads load and set when the ad manager reports an error.
 */
package com.evnozo.solidwallpapers;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class AdLoadListener implements NativeAdsManager.Listener{
    final MainActivity activity;

    AdLoadListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        MainActivity.adFailed = false;
    }

    @Override
    public void onAdError(AdError error) {
        MainActivity.adFailed = true;
    }
}
