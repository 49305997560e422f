/*
 * Handles taps on the top-level color list by opening the per-color categories screen. It passes
 * the tapped color and the color's index with ads not counted.
 */
package com.evnozo.solidwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;

class ColorListItemListener implements MainActivity.RecyclerClickListener {

    final ColorListFragment fragment;

    ColorListItemListener(ColorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.items.get(position) instanceof ColorBean){
            ColorBean color = (ColorBean)fragment.items.get(position);

            // Ad slots before the tap shift adapter positions, so only ColorBeans before it are
            // counted. With an ad at 0, colors at 1 to 7 and an ad at 8, tapping 9 gives colorPos
            // 7.
            int colorPos = 0;
            for (int i=0; i<position; i++)
                if (fragment.items.get(i) instanceof ColorBean)
                    colorPos++;

            Intent intent = new Intent(fragment.getActivity(), ActivityCategoriesPerColor.class);
            intent.putExtra("color", color.getColor()); // color
            Bundle b = new Bundle();
            b.putInt("position", colorPos); // index among the colors, ads not counted
            intent.putExtras(b);
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);


        }//end if

    }//end fn

    /**
     * Long presses do nothing in this list.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}// end class ColorListItemListener
