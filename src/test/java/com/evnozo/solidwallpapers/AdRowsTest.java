/*
 * Binds ColorAdapter ad rows in the inline style and in the card style from a NativeAd subclass
 * with fixed texts. It also checks the ad slots of the real colours tab before any ad loads, and
 * that the ad request then fails.
 */
package com.evnozo.solidwallpapers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ad rows of the lists, in both of ColorAdapter's ad styles. */
@RunWith(RobolectricTestRunner.class)
public class AdRowsTest {

    /** A loaded ad's texts, as the ad service would give them. */
    private final NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication(), "placement") {
        @Override
        public String getAdTitle() {
            return "Title";
        }

        @Override
        public String getAdBody() {
            return "Body";
        }

        @Override
        public String getAdSocialContext() {
            return "Social";
        }

        @Override
        public String getAdCallToAction() {
            return "Go";
        }
    };

    @Test
    public void adSlotsOfTheListsHoldNoAdAndShowIt() throws InterruptedException {
        // The flag is static and may still be true from an earlier test, which would let the wait
        // below end at once.
        MainActivity.adFailed = false;
        MainActivity activity = Rows.startMain();
        // Adapter position 8 of the colours list is an ad slot, as MainActivityTest also checks.
        View row = Rows.holder(Rows.list(Rows.tab(activity, 0, ColorListFragment.class)), 8).itemView;
        TextView socialContext = (TextView) row.findViewById(R.id.native_ad_social_context);
        assertEquals("No Ad", socialContext.getText().toString());
        assertEquals(View.GONE, socialContext.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // the ad SDK's request to its unreachable server fails on a thread of its own
        for (int i = 0; i < 100 && !MainActivity.adFailed; i++) {
            // Up to 100 rounds of 50 ms, five seconds in all; idle runs the main looper so that
            // anything the ad SDK posts to the main thread can set the flag.
            Thread.sleep(50);
            Rows.idle();
        }
        assertTrue(MainActivity.adFailed);
    }

    @Test
    public void anAdShowsInTheInlineStyle() {
        // adStyle holds 2 unless a test changes it, and the card test puts 2 back; that is the
        // value this inline check relies on.
        View row = bound(ad);
        assertEquals("Social", text(row, R.id.native_ad_social_context));
        assertEquals("Go", text(row, R.id.native_ad_call_to_action));
        assertEquals(1, ((LinearLayout) row.findViewById(R.id.ad_unitLinearLayout)).getChildCount());
    }

    @Test
    public void theCardStyleShowsAnAdsTextsOrThatNoneIsLoaded() {
        // adStyle is a static of ColorAdapter, so finally restores it for every later test even
        // when an assertion fails.
        ColorAdapter.adStyle = 1;
        try {
            // bound(null) puts null in the ad slot, which the card layout shows with its
            // not-loaded texts.
            View empty = bound(null);
            assertEquals("No Ad", text(empty, R.id.native_ad_title));
            assertEquals("Ad is not loaded.", text(empty, R.id.native_ad_body));

            View row = bound(ad);
            assertEquals("Title", text(row, R.id.native_ad_title));
            assertEquals("Body", text(row, R.id.native_ad_body));
            assertEquals("Social", text(row, R.id.native_ad_social_context));
            assertEquals("Go", text(row, R.id.native_ad_call_to_action));
            assertEquals(1, ((LinearLayout) row.findViewById(R.id.ad_choices_container)).getChildCount());
        } finally {
            ColorAdapter.adStyle = 2;
        }
    }

    /** The row that ColorAdapter makes and binds for an ad slot holding the ad. */
    private static View bound(NativeAd ad) {
        // The list holds just the given item, so position 0 is the ad slot, and a null item is
        // allowed.
        List<Object> items = new ArrayList<>();
        items.add(ad);
        ColorAdapter adapter = new ColorAdapter(RuntimeEnvironment.getApplication(), items);
        // getItemViewType(0) picks the holder type the adapter would use for that item; the
        // FrameLayout serves only as a parent for inflating the row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        // Unlike a direct onBindViewHolder call, bindViewHolder also records the position on the
        // holder, as RecyclerView would.
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
