/*
 * Robolectric tests follow a colour from the category and popular lists into ActivitySetWallpaper,
 * and from there to the system or lock wallpaper, the favourites store and SuccessMessage. Each
 * test builds real activities, acts through views or the private helpers, then checks the intent
 * that was started, the shadow WallpaperManager bitmaps or stored colours. assertOpened reads each
 * activity's started intents, and setWallpaper writes the shared preference that decides the
 * wallpaper target, so calls within one test build on earlier state.
 */
package com.evnozo.solidwallpapers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** From a colour to the wallpaper: category screen, popular tab, set wallpaper, favourite, success. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void categoryScreenListsTheShadesOfThePositionAndATapOpensOne() {
        CategoryColorsFragment reds = category(0);
        assertArrayEquals(reds.getResources().getIntArray(R.array.red_shades), Rows.colors(reds.items));
        assertNull(reds.items.get(8));

        CategoryColorsFragment greys = category(11);
        int[] greyShades = greys.getResources().getIntArray(R.array.grey_shades);
        assertArrayEquals(greyShades, Rows.colors(greys.items));

        // Row 9 must yield shade 7, so list rows run two ahead of shade indices at that point;
        // item 8 in the red list is null.
        Rows.tap(Rows.list(greys), 9);
        assertOpened(greys.getActivity(), ActivitySetWallpaper.class, greyShades[7]);
    }

    @Test
    public void popularTapOpensSetWallpaperWithTheColour() {
        MainActivity activity = Rows.startMain();
        RecyclerView popular = Rows.list(Rows.tab(activity, 1, ColorListFragment2.class));
        // Row 1 maps to popular[0], an offset of one row.
        Rows.tap(popular, 1);
        assertOpened(activity, ActivitySetWallpaper.class, activity.getResources().getIntArray(R.array.popular)[0]);
    }

    @Test
    public void setWallpaperGoesWhereThePreferenceSaysThenToSuccessMessage() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // With no preference written yet, only the system wallpaper is set and the lock bitmap
        // stays null.
        ActivitySetWallpaper home = setWallpaper(0xFFFF0000, null);
        assertEquals(0xFFFF0000, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(1, assertOpened(home, SuccessMessage.class, 0xFFFF0000).getIntExtra("setWallpapaer", -1));

        // Preference "1" targets only the lock screen: the system bitmap still holds red from the
        // first step, which is how this step shows it was left alone.
        setWallpaper(0xFF0000FF, "1");
        assertEquals(0xFFFF0000, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(0xFF0000FF, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));

        // Preference "2" sets both bitmaps to the same colour.
        ActivitySetWallpaper both = setWallpaper(0xFF00FF00, "2");
        assertEquals(0xFF00FF00, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(0xFF00FF00, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        assertEquals(1, assertOpened(both, SuccessMessage.class, 0xFF00FF00).getIntExtra("setWallpapaer", -1));
    }

    @Test
    public void favouriteButtonStoresTheColourThenOpensSuccessMessage() {
        ActivitySetWallpaper screen = Robolectric.buildActivity(ActivitySetWallpaper.class,
                new Intent().putExtra("color", 0xFF123456)).setup().get();
        screen.findViewById(R.id.favourite_button).performClick();

        assertArrayEquals(new int[] {0xFF123456},
                Rows.colors(new ColorStorage().loadColors(screen, "Colors_Favorite")));
        // The extra is 0 here and 1 after setting a wallpaper; SuccessMessage picks its text from
        // that value.
        assertEquals(0, assertOpened(screen, SuccessMessage.class, 0xFF123456).getIntExtra("setWallpapaer", -1));
    }

    @Test
    public void successMessageTellsAWallpaperFromAFavourite() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_wallpaper), successText(1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.favourite_added), successText(0));
    }

    /** The list of the category screen opened on the position. */
    private static CategoryColorsFragment category(int position) {
        ActivityCategoriesPerColor activity = Robolectric.buildActivity(ActivityCategoriesPerColor.class,
                new Intent().putExtra("position", position)).setup().get();
        // Lets posted work run, so the fragment and its items exist before they are read.
        Rows.idle();
        // Assumes the category fragment is the first one the activity's fragment manager holds.
        return (CategoryColorsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens ActivitySetWallpaper on the colour and presses its button, with the preference set. */
    private static ActivitySetWallpaper setWallpaper(int color, String preference) {
        // With null the stored value is left as it was, so a later call inherits whatever an
        // earlier call wrote.
        if (preference != null) {
            // commit() writes synchronously, so the value is in place before the activity is built
            // and reads it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("wallPaperSettings", preference).commit();
        }
        ActivitySetWallpaper screen = Robolectric.buildActivity(ActivitySetWallpaper.class,
                new Intent().putExtra("color", color)).setup().get();
        screen.findViewById(R.id.set_wallpaper_button).performClick();
        return screen;
    }

    private static Intent assertOpened(Activity from, Class<?> screen, int color) {
        // Takes the next intent this activity started and removes it; if none was started, it is
        // null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A missing colour extra reads as 0, which fails against any opaque colour passed in.
        assertEquals(color, started.getIntExtra("color", 0));
        return started;
    }

    private static CharSequence successText(int setWallpaper) {
        SuccessMessage screen = Robolectric.buildActivity(SuccessMessage.class,
                new Intent().putExtra("setWallpapaer", setWallpaper)).setup().get();
        // toString() turns the view's text into a String, so it compares equal to the string
        // resource.
        return ((TextView) screen.findViewById(R.id.message)).getText().toString();
    }
}
