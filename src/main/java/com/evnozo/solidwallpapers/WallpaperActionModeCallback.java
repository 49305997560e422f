/*
 * Adds one delete item when the mode starts and sends a press on it to the owning list's
 * deleteSelected. When the mode ends, by deletion or by the user leaving it, it clears the
 * adapter's selection and tells the list to drop its mode. The list is looked up by class in the
 * activity's fragment manager each time, not kept.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.evnozo.glab.solidwallpapers.R;

/**
 * The action mode of a multi-select: its delete item deletes the selected rows of MyColorsFragment
 * (myColors true) or FavouritesFragment (false); when it ends, the selection is cleared.
 */
class WallpaperActionModeCallback implements ActionMode.Callback {

    /**
     * Must be the hosting AppCompatActivity, as owner() casts it to one.
     */
    final Context context;
    final ColorAdapter adapter;
    final boolean myColors;

    WallpaperActionModeCallback(Context context, ColorAdapter adapter, boolean myColors) {
        this.context = context;
        this.adapter = adapter;
        this.myColors = myColors;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(R.string.delete);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was left as it is.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The pressed item is not checked, since delete is the only one.
        if (myColors) {
            ((MyColorsFragment) owner()).deleteSelected();
        } else {
            ((FavouritesFragment) owner()).deleteSelected();
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The selection is cleared before the list forgets the mode; SelectionTest shows the count
        // at 0 and the mode null after the last row is unselected.
        adapter.clearSelection();
        if (myColors) {
            ((MyColorsFragment) owner()).clearActionMode();
        } else {
            ((FavouritesFragment) owner()).clearActionMode();
        }
    }

    /** The list that started this mode, as the activity hosts it. */
    private Fragment owner() {
        Class<?> type = myColors ? MyColorsFragment.class : FavouritesFragment.class;
        for (Fragment fragment : ((AppCompatActivity) context).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Null when no fragment of that class is attached.
        return null;
    }
}
