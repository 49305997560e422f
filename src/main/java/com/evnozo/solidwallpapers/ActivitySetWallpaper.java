/*
 * Shows a colour taken from the intent and builds a screen-sized bitmap of it once, in onCreate.
 * That bitmap and the toast offset go to WallpaperSetClickListener, and FavoriteButtonListener
 * gets this activity, so all the work of a button press happens in those listeners.
 */
package com.evnozo.solidwallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.evnozo.glab.solidwallpapers.R;

/**
 * Shows the intent's "color" full screen, with a button that sets it as wallpaper and one that
 * keeps it as a favourite.
 */
public class ActivitySetWallpaper extends AppCompatActivity {

    /** How far below the top of the screen the toasts show. */
    private static final int TOAST_Y_OFFSET = 200;

    int color;
    ColorStorage colorStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        // Without a "color" extra this is 0, a fully transparent black.
        color = getIntent().getIntExtra("color", 0);
        colorStore = new ColorStorage();
        findViewById(R.id.color_view).setBackgroundColor(color);

        // a solid bitmap of the colour, the size of the screen
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // ARGB_8888 takes four bytes per pixel, so a 1080 x 1920 screen gives about 8.3 MB; the
        // size is read only once, at creation.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);

        findViewById(R.id.set_wallpaper_button).setOnClickListener(
                new WallpaperSetClickListener(this, WallpaperManager.getInstance(this), bitmap, TOAST_Y_OFFSET));
        findViewById(R.id.favourite_button).setOnClickListener(new FavoriteButtonListener(this, TOAST_Y_OFFSET));
    }
}
