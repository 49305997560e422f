/*
 * Stand-in for the ad service's ad-choices view (the ad service is not rebuilt here): an empty
 * view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b extends View {

    public b(Context context, ab ad, boolean expandable) {
        super(context);
    }
}
