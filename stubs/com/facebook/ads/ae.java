/*
 * Stand-in for the ad service's ready-made native ad view (the ad service is not rebuilt here):
 * the view is a plain text of the ad's title.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ae {

    /** The view's height. */
    public enum a {
        HEIGHT_120
    }

    public static View a(Context context, ab ad, a height) {
        TextView view = new TextView(context);
        view.setText(ad.h());
        return view;
    }
}
