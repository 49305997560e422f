/*
 * Applies the stored bitmap as wallpaper when clicked. From API 24, the "wallPaperSettings"
 * preference picks home, lock or both screens; older versions call the plain setBitmap. Each
 * success shows a toast and opens SuccessMessage with the color and "setWallpapaer" 1. An
 * IOException prints its trace and returns before the success screen.
 */
package com.evnozo.solidwallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.evnozo.glab.solidwallpapers.R;

import java.io.IOException;

class WallpaperSetClickListener implements View.OnClickListener {
    final ActivitySetWallpaper activity;
    final int toastYOffset;
    final WallpaperManager wallpaperManager;
    /**
     * The same bitmap is applied on every click; the listener keeps the reference it was given.
     */
    final Bitmap bitmap;

    WallpaperSetClickListener(ActivitySetWallpaper activity, WallpaperManager wallpaperManager, Bitmap bitmap, int toastYOffset) {
        this.activity = activity;
        this.wallpaperManager = wallpaperManager;
        this.bitmap = bitmap;
        this.toastYOffset = toastYOffset;
    }

    @Override
    public void onClick(View v) {
        // FLAG_SYSTEM, FLAG_LOCK and the four-argument setBitmap exist only from API 24, so older
        // versions take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // only for nougat and above
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(activity.getBaseContext());

            // The preference is stored as a string and parsed here. An unset value gives "0", the
            // home screen, and a non-numeric value throws NumberFormatException. Any number other
            // than 0, 1 or 2 matches no case, so the click does nothing.
            int userPreferenceValue = Integer.parseInt(sharedPreferences.getString("wallPaperSettings", "0"));

            switch (userPreferenceValue) {
                case 0: // home screen
                    try {
                        // A null crop hint applies the whole bitmap, true lets it be backed up,
                        // and FLAG_SYSTEM limits it to the home screen.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.set_home_wallpaper), Toast.LENGTH_SHORT);
                        // Shows the toast toastYOffset pixels below the top center, as the other
                        // branches do.
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }//end try catch

                    // A failed setBitmap returned above, so the success screen opens only after
                    // it worked.
                    Intent intent = new Intent(); // move to success message
                    intent = new Intent(activity, SuccessMessage.class);
                    intent.putExtra("color", activity.color); // color
                    // 1 marks a wallpaper set, against 0 for a favourite sent by
                    // FavoriteButtonListener.
                    intent.putExtra("setWallpapaer", 1); // for wallpaper
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    break;
                case 1: // Lock screen
                    try {
                        // FLAG_LOCK sets only the lock screen wallpaper and leaves the home screen
                        // as it was.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.set_lock_wallpaper), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } //end try catch

                    // The name differs from the home case's because all switch cases share one
                    // scope.
                    Intent intent2 = new Intent(); // move to success message
                    intent2 = new Intent(activity, SuccessMessage.class);
                    intent2.putExtra("color", activity.color); // color
                    intent2.putExtra("setWallpapaer", 1); // for wallpaper
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    break;
                case 2: // both
                    try {
                        // A failure here returns before the lock screen call, so neither the
                        // toast nor the success screen shows.
                        wallpaperManager.setBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }//end try catch

                    try {
                        // Runs only after the first call succeeded. If this one fails, the first
                        // change stays applied, but no toast or success screen appears.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.set_both_wallpaper), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }//end try catch

                    Intent intent3 = new Intent(); // move to success message
                    intent3 = new Intent(activity, SuccessMessage.class);
                    intent3.putExtra("color", activity.color); // color
                    intent3.putExtra("setWallpapaer", 1); // for wallpaper
                    activity.startActivity(intent3);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                    break;
            }// end switch
        } else {
            // for everything below 24
            try {
                // On these versions there is no screen choice, and the preference is not read.
                wallpaperManager.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }//end try catch

            Intent intent = new Intent(); // move to success message
            intent = new Intent(activity, SuccessMessage.class);
            intent.putExtra("color", activity.color); // color
            intent.putExtra("setWallpapaer", 1); // for wallpaper
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
            // Here the toast follows startActivity, and a failed setBitmap returned before both.
            Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.set_wallpaper), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastYOffset);
            toast.show();
        }//end if-else
    }
}
