/*
 * Handles taps on ColorListFragment2's list. A tap on a colour row opens ActivitySetWallpaper with
 * the colour int in the "color" extra and plays the enter and exit animations; taps on ad rows and
 * all long presses do nothing.
 */
package com.evnozo.solidwallpapers;

import android.content.Intent;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;

class FragmentColorListener implements MainActivity.RecyclerClickListener{
    final ColorListFragment2 owner;

    FragmentColorListener(ColorListFragment2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the fragment's items list, which the adapter also shows, so ad
        // slots (ad objects or null) fail the instanceof test.
        if (owner.items.get(position) instanceof ColorBean)
        {
            ColorBean selectedColor = (ColorBean)owner.items.get(position);
            Intent iNext2= new Intent(owner.getActivity(), ActivitySetWallpaper.class);
            iNext2.putExtra("color", selectedColor.getColor());
            owner.getActivity().startActivity(iNext2);
            owner.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        
    }

}
