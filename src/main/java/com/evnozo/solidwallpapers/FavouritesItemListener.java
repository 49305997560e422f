/*
 * Routes touches on the favourites list. While the fragment's action mode is active, a tap on a
 * color toggles its selection; otherwise the tap opens the wallpaper screen for that color. A long
 * press on a color toggles selection, and ad slots are ignored for both.
 */
package com.evnozo.solidwallpapers;

import android.content.Intent;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;

class FavouritesItemListener implements MainActivity.RecyclerClickListener {

    final FavouritesFragment fragment;

    FavouritesItemListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (fragment.items.get(position) instanceof ColorBean ) {
            // toggleSelection sets actionMode when the first item is picked, so taps keep
            // selecting until the fragment clears it.
            if (fragment.actionMode != null)
                fragment.toggleSelection(position);
            else {
                ColorBean color = (ColorBean) fragment.items.get(position);
                Intent intent = new Intent(fragment.getActivity(), ActivitySetWallpaper.class);
                intent.putExtra("color", color.getColor()); // color
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }//end if-else
        }//end if

    }//end fn

    @Override
    public void onItemLongClick(View view, int position) {
        if (fragment.items.get(position) instanceof ColorBean)
            fragment.toggleSelection(position);

    }//end fn
}// end class FavouritesItemListener
