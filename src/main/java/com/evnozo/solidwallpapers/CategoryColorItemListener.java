/*
 * Opens the wallpaper screen for a tapped color in one category's list and passes the color int as
 * the "color" extra. Taps on ad rows do nothing.
 */
package com.evnozo.solidwallpapers;

import android.content.Intent;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;

class CategoryColorItemListener implements MainActivity.RecyclerClickListener {

    final CategoryColorsFragment fragment;

    CategoryColorItemListener(CategoryColorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Items mix ColorBean rows with ad slots, which may be null, so only ColorBean positions
        // start the activity; instanceof is false for null.
        if (fragment.items.get(position) instanceof ColorBean) {
            ColorBean color = (ColorBean) fragment.items.get(position);
            Intent intent = new Intent(fragment.getActivity(), ActivitySetWallpaper.class);
            intent.putExtra("color", color.getColor()); // color
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }//end if
    }//end fn

    @Override
    public void onItemLongClick(View view, int position) {

    }
}// end class CategoryColorItemListener
