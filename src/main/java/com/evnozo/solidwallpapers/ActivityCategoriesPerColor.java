/*
 * Builds a CategoryColorsFragment whose "position" argument comes from the launching intent, and
 * places it as the whole content view once per new activity; an intent without the extra gives 0.
 */
package com.evnozo.solidwallpapers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the shades of one base colour: hands the intent's "position" to CategoryColorsFragment.
 */
public class ActivityCategoriesPerColor extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            CategoryColorsFragment fragment = new CategoryColorsFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("position", getIntent().getIntExtra("position", 0));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
