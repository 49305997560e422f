/*
 * Saves the shown color to the "Colors_Favorite" store, opens the success screen for a favourite
 * and shows a toast near the top.
 */
package com.evnozo.solidwallpapers;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.evnozo.glab.solidwallpapers.R;

class FavoriteButtonListener implements View.OnClickListener {
    final ActivitySetWallpaper activity;
    final int toastYOffset;

    FavoriteButtonListener(ActivitySetWallpaper activity, int toastYOffest) {
        this.activity = activity;
        this.toastYOffset = toastYOffest;
    }

    @Override
    public void onClick(View v) {
        activity.colorStore.addColor(activity, new ColorBean("color", activity.color), "Colors_Favorite");
        Intent intent = new Intent();
        intent = new Intent(activity, SuccessMessage.class);
        intent.putExtra("color", activity.color); // color
        // The key must be spelled exactly as here wherever it is read; WallpaperSetClickListener
        // sends 1 under the same key.
        intent.putExtra("setWallpapaer", 0); // for favorite
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.favourite_added), Toast.LENGTH_SHORT);
        // Places the toast toastYOffset pixels down from the top center.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
        toast.show();
    }
}
