/*
 * Stand-in for the ad service's native ad (the ad service is not rebuilt here): it holds the texts
 * an ad shows and has no icon; registering views for clicks does nothing.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class ab {
    private final String title;
    private final String body;
    private final String socialContext;
    private final String callToAction;

    public ab(String title, String body, String socialContext, String callToAction) {
        this.title = title;
        this.body = body;
        this.socialContext = socialContext;
        this.callToAction = callToAction;
    }

    /** The title. */
    public String h() {
        return title;
    }

    /** The body text. */
    public String i() {
        return body;
    }

    /** The call-to-action text. */
    public String j() {
        return callToAction;
    }

    /** The social-context text. */
    public String k() {
        return socialContext;
    }

    /** The icon: none here. */
    public Object e() {
        return null;
    }

    /** Shows an icon in the view: with no icon, nothing is fetched or shown. */
    public static void a(Object icon, ImageView view) {
    }

    /** Registers the views that open the ad: no ad service here to open it. */
    public void a(View view, List<View> clickableViews) {
    }
}
