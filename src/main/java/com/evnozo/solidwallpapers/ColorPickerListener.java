/*
 * Connects the AmbilWarna colour picker to MyColorsFragment: on OK it sets the fragment's
 * selectedColor before calling saveColor, and cancelling changes nothing.
 */
package com.evnozo.solidwallpapers;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener{
    final MyColorsFragment owner;

    ColorPickerListener(MyColorsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.selectedColor =  color;
        owner.saveColor();
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
