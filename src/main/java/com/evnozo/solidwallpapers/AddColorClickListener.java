package com.evnozo.solidwallpapers;

import android.view.View;

class AddColorClickListener implements View.OnClickListener {

    final MyColorsFragment fragment;

    AddColorClickListener(MyColorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // open the picker without alpha support
        boolean supportsAlpha = false;
        // Passed straight to the picker built in openColorPicker. This button never enables alpha.
        fragment.openColorPicker(supportsAlpha);

    }//end fn
}//end class AddColorClickListener
