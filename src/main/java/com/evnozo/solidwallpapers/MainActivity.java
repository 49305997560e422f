/*
 * Builds the main screen: one native ads manager, kept in a static field that the lists share,
 * starts loading as the activity is created, and a ViewPager of four list fragments is tied to the
 * tab bar. The options menu opens a single-choice dialog whose checked row comes from the stored
 * "currentWallPaperSettings", with WallpaperChoiceListener given the preference editor. It also
 * opens a feedback dialog whose send button goes to FeedbackEmailListener. RecyclerTouchListener
 * is the shared way list rows report taps and long presses to a RecyclerClickListener.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;
import com.facebook.ads.NativeAdsManager;

/**
 * The start: tabs of the colours, the popular colours, the favourites and the user's own colours,
 * and a menu for the wallpaper target and for feedback.
 */
public class MainActivity extends AppCompatActivity {

    /** The ads manager that every list takes its ad slots from. */
    static NativeAdsManager adView;
    /**
     * Becomes true when the ad request fails, which AdRowsTest waits for; being static, it carries
     * over from one activity, or test, to the next.
     */
    static boolean adFailed;

    /** This app's ad placement at the ad service: a placeholder, as the real one is not known. */
    private static final String AD_PLACEMENT_ID = "YOUR_PLACEMENT_ID";
    /** How many ads the lists ask the ad service for. */
    private static final int AD_COUNT = 5;

    /** The wallpaper target as a string: "0" home, "1" lock, "2" both. */
    String selectedTitle;
    AlertDialog dialog;

    /** Told of a tap or a long press on a list row, by its adapter position. */
    interface RecyclerClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Turns touches on a list's rows into RecyclerClickListener calls: RecyclerGestureListener
     * reports long presses itself; a tap is reported here.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final RecyclerClickListener listener;

        RecyclerTouchListener(Context context, RecyclerView recyclerView, RecyclerClickListener listener) {
            this.listener = listener;
            // Long presses go from RecyclerGestureListener straight to listener; it is also handed
            // this touch listener.
            gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this, recyclerView, listener));
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            // findChildViewUnder gives null for touches between rows or below the last one, so
            // those never reach the listener.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // The detector only sees events that land on a row while a listener is set, and a tap
            // is reported when it returns true; getChildAdapterPosition gives
            // RecyclerView.NO_POSITION, -1, for a row that is being removed.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
            // Returning false leaves the gesture with the RecyclerView, so scrolling and the rows'
            // own handling go on as usual.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each onCreate, rotation included, makes a new manager and starts a new request,
        // replacing the static one the lists read.
        adView = new NativeAdsManager(this, AD_PLACEMENT_ID, AD_COUNT);
        // The listener is set before loadAds, so no result can come back before someone is there
        // to hear it.
        adView.setListener(new AdLoadListener(this));
        adView.loadAds();

        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_wallpaper_target) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The stored target is a string index; it is "0" when nothing has been chosen yet,
            // which checks the first row.
            selectedTitle = preferences.getString("currentWallPaperSettings", "0");
            dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.wallpaper_target)
                    .setSingleChoiceItems(R.array.wallpaper_targets, Integer.parseInt(selectedTitle),
                            new WallpaperChoiceListener(this, preferences.edit()))
                    .show();
            return true;
        }
        if (item.getItemId() == R.id.action_feedback) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_send_feedback)
                    .setPositiveButton(R.string.send, new FeedbackEmailListener(this))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The four tabs, titled by R.array.tab_titles. */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 follow the order of R.array.tab_titles. FragmentPagerAdapter calls
            // this only for a page whose fragment the manager does not hold yet, so a page that
            // comes back reuses its fragment.
            switch (position) {
                case 0:
                    return new ColorListFragment();
                case 1:
                    return new ColorListFragment2();
                case 2:
                    return new FavouritesFragment();
                default:
                    return new MyColorsFragment();
            }
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of entries in R.array.tab_titles, since getPageTitle
            // indexes that array with every position below this count.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(R.array.tab_titles)[position];
        }
    }
}
