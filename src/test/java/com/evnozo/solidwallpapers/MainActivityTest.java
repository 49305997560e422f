/*
 * Starts MainActivity through Rows and drives it as a user would. It checks the tab titles and the
 * colour rows with their ad slots, and follows a tap to the category screen. It also sets the
 * wallpaper target through the menu dialog before setting a wallpaper, and sends feedback through
 * a mail chooser.
 */
package com.evnozo.solidwallpapers;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.evnozo.glab.solidwallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the colours tab and the menu's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Rows.startMain();
        // Lets the work that the start posted to the main looper run before each test.
        Rows.idle();
    }

    @Test
    public void startsWithFourTabsAndTheColoursWithAdSlots() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        assertArrayEquals(new String[] {"Colours", "Popular", "Favourites", "My colours"}, titles);

        ColorListFragment colours = Rows.tab(activity, 0, ColorListFragment.class);
        // The tab's colours, ad slots left out, are exactly R.array.categories in order.
        assertArrayEquals(activity.getResources().getIntArray(R.array.categories), Rows.colors(colours.items));
        RecyclerView list = Rows.list(colours);
        // Ad slots sit at adapter positions 0 and 8, so positions 1 to 7 hold the first seven
        // colours and row 9 holds the eighth.
        assertTrue(Rows.holder(list, 0) instanceof ColorAdViewHolder);
        assertTrue(Rows.holder(list, 8) instanceof ColorAdViewHolder);
        assertTrue(Rows.holder(list, 9) instanceof ColorViewHolder);

        // the last tab drops the colours tab's view, which coming back makes again
        Rows.tab(activity, 3, MyColorsFragment.class);
        colours = Rows.tab(activity, 0, ColorListFragment.class);
        // Recreating the view must give the same colours, not the list appended a second time.
        assertArrayEquals(activity.getResources().getIntArray(R.array.categories), Rows.colors(colours.items));
    }

    @Test
    public void tapOnAColourOpensItsCategoryByIndexAmongColours() {
        Rows.tap(Rows.list(Rows.tab(activity, 0, ColorListFragment.class)), 9);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCategoriesPerColor.class.getName(), started.getComponent().getClassName());
        // Row 9, less the ad slots at 0 and 8, is colour index 7 in R.array.categories.
        assertEquals(7, started.getIntExtra("position", -1));
    }

    @Test
    public void wallpaperTargetChosenInTheDialogIsUsedByTheNextWallpaper() {
        shadowOf(activity).clickMenuItem(R.id.action_wallpaper_target);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 of R.array.wallpaper_targets is the lock screen, stored as "1".
        dialog.getListView().performItemClick(null, 1, 1);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("1", preferences.getString("wallPaperSettings", null));
        assertEquals("1", preferences.getString("currentWallPaperSettings", null));
        // A choice closes the dialog by itself.
        assertFalse(dialog.isShowing());
        shadowOf(activity).clickMenuItem(R.id.action_wallpaper_target);
        // The reopened dialog checks the row stored in "currentWallPaperSettings".
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        ActivitySetWallpaper screen = Robolectric.buildActivity(ActivitySetWallpaper.class,
                new Intent().putExtra("color", 0xFF00FF00)).setup().get();
        screen.findViewById(R.id.set_wallpaper_button).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        // With target "1" the opaque green bitmap goes to the lock screen only, and the home
        // screen gets none.
        assertEquals(0xFF00FF00, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void feedbackButtonStartsAChooserForTheMail() {
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets anything the click posted run before the started activity is read.
        Rows.idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertArrayEquals(new String[] {activity.getString(R.string.mail_feedback_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.mail_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.mail_feedback_message), mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
