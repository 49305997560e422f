/*
 * Fills a native ad row in one of two layouts chosen by the static ColorAdapter.adStyle. With 2,
 * an inline layout lets the SDK render the ad into a container; any other value uses a card whose
 * title, body, icon and choices view are filled by hand. The constructor looks up only the chosen
 * layout's views, so bindAd must see the same adStyle or reach fields still null. bindAd accepts
 * null and shows placeholder text.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdViewHolder extends RecyclerView.ViewHolder {

    // ad for first card
    private TextView titleView;
    private TextView bodyView;
    private TextView socialContextView;
    private Button callToActionButton;
    private ImageView iconView;
    private LinearLayout adChoicesContainer; // container to show ad choices
    //end


    // ad for inline ad
    private LinearLayout adChoicesLayout;

    // end inline ad

    Context context;
    View rootView;

    /**
     * v must be inflated from the layout matching adStyle, since findViewById returns null for ids
     * the layout lacks.
     */
    public ColorAdViewHolder(View v) {
     super(v);
        rootView = v;
        context = v.getContext();

        // for the inline adview
        if (ColorAdapter.adStyle == 2) {
            socialContextView = (TextView) v.findViewById(R.id.native_ad_social_context);
            callToActionButton = (Button) v.findViewById(R.id.native_ad_call_to_action);
            adChoicesLayout = (LinearLayout) v.findViewById(R.id.ad_unitLinearLayout);
        }
        else { // for the cards ad view
            titleView = (TextView) v.findViewById(R.id.native_ad_title);
            bodyView = (TextView) v.findViewById(R.id.native_ad_body);
            socialContextView = (TextView) v.findViewById(R.id.native_ad_social_context);
            callToActionButton = (Button) v.findViewById(R.id.native_ad_call_to_action);
            iconView = (ImageView) v.findViewById(R.id.native_ad_icon);
            adChoicesContainer = (LinearLayout) v.findViewById(R.id.ad_choices_container);
        }//end if-else
    }// end constuctor

    public void bindAd(com.facebook.ads.NativeAd ad){

        if (ad == null) {
            // With no ad, the social context and button are hidden, so the "No Ad" text set next
            // stays out of sight until a later bind shows them again.
            if (ColorAdapter.adStyle == 2) {
                socialContextView.setVisibility(View.GONE);
                callToActionButton.setVisibility(View.GONE);
                socialContextView.setText("No Ad");
            }else {
                titleView.setText("No Ad");
                bodyView.setText("Ad is not loaded.");
            }
        }
        else {
            if (ColorAdapter.adStyle == 2){
                // A holder bound to an empty slot before hid these two.
                socialContextView.setVisibility(View.VISIBLE);
                callToActionButton.setVisibility(View.VISIBLE);
                socialContextView.setText(ad.getAdSocialContext());
                callToActionButton.setText(ad.getAdCallToAction());
                // The SDK builds a fixed 120-height template. Clearing the container first keeps a
                // reused holder from stacking one rendered view per bind.
                View adView = com.facebook.ads.NativeAdView.render(context, ad, com.facebook.ads.NativeAdView.Type.HEIGHT_120);
                adChoicesLayout.removeAllViews();
                adChoicesLayout.addView(adView);

            }
            else {
                titleView.setText(ad.getAdTitle());
                bodyView.setText(ad.getAdBody());
                socialContextView.setText(ad.getAdSocialContext());
                callToActionButton.setText(ad.getAdCallToAction());

                // Setting the ad icon.
                com.facebook.ads.NativeAd.downloadAndDisplayImage(ad.getAdIcon(), iconView);

                // The choices view is rebuilt on each bind so it belongs to the ad now shown.
                com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(context, ad, true);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesView);

                // Register the CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(callToActionButton);
                // Only the call-to-action button is registered as clickable, with rootView as the
                // ad's view, so taps elsewhere on the card are not sent to the ad.
                ad.registerViewForInteraction(rootView, clickableViews);
            }// end if-else
        }// end if-else

    }
}
