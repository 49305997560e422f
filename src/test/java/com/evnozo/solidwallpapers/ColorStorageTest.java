/*
 * Exercises ColorStorage against Robolectric's SharedPreferences, which start empty for each test,
 * so each test sees only what it stores itself.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** ColorStorage's rules, which the favourites and my-colours lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ColorStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ColorStorage storage = new ColorStorage();

    @Test
    public void addingAColourThatIsThereMovesItToTheEnd() {
        // Traced: after 1 and 2 the list is [1, 2]; adding 1 again takes the old 1 out and appends
        // it, giving [2, 1]. All three share the name "color", yet 2 and 1 both remain, so a match
        // is not made by name alone.
        storage.addColor(context, new ColorBean("color", 1), "MY_COLORS");
        storage.addColor(context, new ColorBean("color", 2), "MY_COLORS");
        storage.addColor(context, new ColorBean("color", 1), "MY_COLORS");
        assertArrayEquals(new int[] {2, 1}, Rows.colors(storage.loadColors(context, "MY_COLORS")));
    }

    @Test
    public void anUnknownKeyLoadsNullAndRemovingUnderItWritesNothing() {
        // Nothing stored gives null rather than an empty list, so callers have to check for null.
        assertNull(storage.loadColors(context, "Colors_Favorite"));
        storage.removeColor(context, new ColorBean("color", 1), "Colors_Favorite");
        assertFalse(context.getSharedPreferences("EVNOZO_GLAB_SOLID_WALLPAPERS", Context.MODE_PRIVATE)
                .contains("Colors_Favorite"));
    }
}
