package com.evnozo.solidwallpapers;

import com.facebook.ads.ag;
import com.facebook.ads.h;

/**
 * Each callback only overwrites the static MainActivity.adFailed flag, which every reader shares.
 */
class AdLoadListener implements ag.a{
    final MainActivity activity;

    AdLoadListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        MainActivity.adFailed = false;
    }

    @Override
    public void a(h error) {
        MainActivity.adFailed = true;
    }
}
