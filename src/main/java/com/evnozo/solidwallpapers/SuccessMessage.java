/*
 * Colours the view with the intent's "color" and picks one of two messages by the "setWallpapaer"
 * extra.
 */
package com.evnozo.solidwallpapers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;

/**
 * Shows the intent's "color" and says what was done with it: "setWallpapaer" is 1 for a wallpaper
 * set and 0 for a favourite added.
 */
public class SuccessMessage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_message);
        // A missing colour gives 0, which is fully transparent.
        findViewById(R.id.color_view).setBackgroundColor(getIntent().getIntExtra("color", 0));
        // Any value but 1, a missing extra included, gives the favourite message.
        boolean wallpaperSet = getIntent().getIntExtra("setWallpapaer", 0) == 1;
        ((TextView) findViewById(R.id.message)).setText(wallpaperSet ? R.string.set_wallpaper : R.string.favourite_added);
    }
}
