/*
 * Handles taps on the MyColorsFragment list and ignores ad rows. While the fragment has an action
 * mode open, a tap toggles the row's selection. Otherwise a tap opens ActivitySetWallpaper with
 * the row's colour int in the "color" extra and plays the enter and exit animations. A long press
 * on a colour row toggles selection whether or not action mode is open.
 */
package com.evnozo.solidwallpapers;

import android.content.Intent;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;

class ColorItemListener implements MainActivity.RecyclerClickListener{
    final MyColorsFragment owner;

    ColorItemListener(MyColorsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (owner.items.get(position) instanceof ColorBean)
        {
            if (owner.actionMode != null) {
                owner.toggleSelection(position);
            }else{
                ColorBean selectedColor = (ColorBean)owner.items.get(position);
                Intent iNext= new Intent(owner.getActivity(), ActivitySetWallpaper.class);
                iNext.putExtra("color", selectedColor.getColor());
                owner.getActivity().startActivity(iNext);
                owner.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (owner.items.get(position) instanceof ColorBean) {
            owner.toggleSelection(position);
        }
    }

}
