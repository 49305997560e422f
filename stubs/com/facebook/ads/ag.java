/*
 * Stand-in for the ad service's ads manager (the ad service is not rebuilt here): with no ad
 * service to reach, loading reports an error to the listener and there is never an ad to give.
 */
package com.facebook.ads;

public class ag {

    /** Told whether loading the ads worked. */
    public interface a {
        /** The ads were loaded. */
        void a();

        /** Loading the ads failed. */
        void a(h error);
    }

    private a listener;

    public void setListener(a listener) {
        this.listener = listener;
    }

    public void loadAds() {
        if (listener != null) {
            listener.a(new h("No ad service"));
        }
    }

    /** The next loaded ad, or null when none is loaded. */
    public ab getAd() {
        return null;
    }
}
