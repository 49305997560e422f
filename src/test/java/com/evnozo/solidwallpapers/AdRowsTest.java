package com.evnozo.solidwallpapers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;
import com.facebook.ads.ab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ad rows of the lists, in both of ColorAdapter's ad styles. */
@RunWith(RobolectricTestRunner.class)
public class AdRowsTest {

    private final ab ad = new ab("Title", "Body", "Social", "Go");

    @Test
    public void adSlotsOfTheListsHoldNoAdAndShowIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = Rows.holder(Rows.list(Rows.tab(activity, 0, ColorListFragment.class)), 8).itemView;
        TextView socialContext = (TextView) row.findViewById(R.id.native_ad_social_context);
        assertEquals("No Ad", socialContext.getText().toString());
        assertEquals(View.GONE, socialContext.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertTrue(MainActivity.adFailed);
    }

    @Test
    public void anAdShowsInTheInlineStyle() {
        View row = bound(ad);
        assertEquals("Social", text(row, R.id.native_ad_social_context));
        assertEquals("Go", text(row, R.id.native_ad_call_to_action));
        LinearLayout adLayout = (LinearLayout) row.findViewById(R.id.ad_unitLinearLayout);
        assertEquals("Title", ((TextView) adLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void theCardStyleShowsAnAdsTextsOrThatNoneIsLoaded() {
        ColorAdapter.adStyle = 1;
        try {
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
    private static View bound(ab ad) {
        List<Object> items = new ArrayList<>();
        items.add(ad);
        ColorAdapter adapter = new ColorAdapter(RuntimeEnvironment.getApplication(), items);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
