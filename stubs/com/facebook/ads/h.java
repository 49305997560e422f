/*
 * Stand-in for the ad service's error (the ad service is not rebuilt here).
 */
package com.facebook.ads;

public class h {
    public final String message;

    public h(String message) {
        this.message = message;
    }
}
