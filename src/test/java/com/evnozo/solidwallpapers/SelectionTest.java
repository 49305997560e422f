/*
 * Drives the favourites and my-colours tabs end to end. Colours are added through the picker or
 * straight through ColorStorage, rows are tapped and long pressed through Rows, and the action
 * mode's delete item is pressed. Each result is checked both in storage and in the list. In each
 * list the ad slot is row 0, so the colours sit at rows 1 and on.
 */
package com.evnozo.solidwallpapers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;

import com.evnozo.glab.solidwallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Favourites and my colours: pick, save, select and delete, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private final ColorStorage storage = new ColorStorage();

    @Test
    public void pickedColoursAreSavedAndShownThenDeletedBySelection() {
        MainActivity activity = Rows.startMain();
        MyColorsFragment mine = Rows.tab(activity, 3, MyColorsFragment.class);

        pick(mine); // the first colour, with nothing stored yet
        // With nothing stored, the picker's OK gives 0xFF0000FF, opaque blue.
        assertArrayEquals(new int[] {0xFF0000FF}, Rows.colors(storage.loadColors(activity, "MY_COLORS")));
        // Setting selectedColor makes the next OK add opaque red, which goes after blue.
        mine.selectedColor = 0xFFFF0000; // where the picker starts next
        pick(mine);
        assertArrayEquals(new int[] {0xFF0000FF, 0xFFFF0000}, Rows.colors(storage.loadColors(activity, "MY_COLORS")));
        RecyclerView list = Rows.list(mine);
        // Three rows: the ad slot and the two colours, newest last, as row 2 shows.
        assertEquals(3, list.getChildCount());
        assertEquals(0xFFFF0000, ((ColorDrawable) ((ColorViewHolder) Rows.holder(list, 2)).photoView.getBackground()).getColor());

        // Long pressing row 1, the blue one, starts the mode with it selected.
        Rows.longPress(list, 1);
        assertEquals("1 selected", mine.actionMode.getTitle());
        delete(mine.actionMode);
        assertArrayEquals(new int[] {0xFFFF0000}, Rows.colors(storage.loadColors(activity, "MY_COLORS")));
        // After the delete the list holds the ad slot and red, and the ended mode has cleared the
        // field.
        assertEquals(2, list.getChildCount());
        assertNull(mine.actionMode);
    }

    @Test
    public void deletingTwoOfThreeFavouritesLeavesTheThird() {
        for (int color : new int[] {1, 2, 3}) {
            // OR-ing with 0xFF000000 makes each colour opaque, so 1, 2 and 3 become 0xFF000001 to
            // 0xFF000003; they are stored before the activity starts so the tab loads them.
            storage.addColor(RuntimeEnvironment.getApplication(), new ColorBean("color", 0xFF000000 | color), "Colors_Favorite");
        }
        MainActivity activity = Rows.startMain();
        FavouritesFragment favourites = Rows.tab(activity, 2, FavouritesFragment.class);
        RecyclerView list = Rows.list(favourites);

        // Row 1 holds the first colour stored, 0xFF000001, and a plain tap opens it for setting as
        // wallpaper.
        Rows.tap(list, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySetWallpaper.class.getName(), started.getComponent().getClassName());
        assertEquals(0xFF000001, started.getIntExtra("color", 0));

        Rows.longPress(list, 1);
        // Rows 1 and 3 hold the first and third colours, which leaves 0xFF000002 in storage and in
        // the fragment's items alike.
        Rows.longPress(list, 3);
        assertEquals("2 selected", favourites.actionMode.getTitle());
        delete(favourites.actionMode);
        assertArrayEquals(new int[] {0xFF000002}, Rows.colors(storage.loadColors(activity, "Colors_Favorite")));
        assertArrayEquals(new int[] {0xFF000002}, Rows.colors(favourites.items));
        assertEquals(2, list.getChildCount());
        assertNull(favourites.actionMode);
    }

    @Test
    public void selectionRules() {
        storage.addColor(RuntimeEnvironment.getApplication(), new ColorBean("color", 0xFF000001), "Colors_Favorite");
        storage.addColor(RuntimeEnvironment.getApplication(), new ColorBean("color", 0xFF000002), "Colors_Favorite");
        MainActivity activity = Rows.startMain();
        FavouritesFragment favourites = Rows.tab(activity, 2, FavouritesFragment.class);
        RecyclerView list = Rows.list(favourites);

        Rows.longPress(list, 0); // an ad row is never selected
        assertNull(favourites.actionMode);
        Rows.longPress(list, 1);
        Rows.longPress(list, 2);
        assertEquals("2 selected", favourites.actionMode.getTitle());
        Rows.tap(list, 2); // a second toggle unselects
        assertEquals("1 selected", favourites.actionMode.getTitle());
        Rows.tap(list, 1); // the last unselect ends the mode
        assertNull(favourites.actionMode);
        // The adapter's selection is empty once the mode ends, so the next long press starts a
        // fresh count.
        assertEquals(0, favourites.adapter.getSelectedCount());
        Rows.longPress(list, 1); // and a later long press starts a new one
        assertEquals("1 selected", favourites.actionMode.getTitle());
    }

    /** Opens the picker with the round button and presses OK. */
    private static void pick(MyColorsFragment mine) {
        // The picker is a framework android.app.AlertDialog, not the support one, hence the cast
        // below.
        mine.getView().findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Rows.idle();
    }

    private static void delete(ActionMode mode) {
        // The delete item is the menu's only item, so it is found by index; menu.add gave it no id
        // of its own.
        mode.getMenu().performIdentifierAction(mode.getMenu().getItem(0).getItemId(), 0);
        Rows.idle();
    }
}
