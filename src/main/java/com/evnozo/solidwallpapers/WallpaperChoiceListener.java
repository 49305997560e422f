/*
 * Saves the option picked in MainActivity's single-choice dialog. The index is stored as a string
 * in the activity's selectedTitle and written under two preference keys, then the dialog is
 * closed.
 */
package com.evnozo.solidwallpapers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class WallpaperChoiceListener implements DialogInterface.OnClickListener{
    final MainActivity activity;
    final  SharedPreferences.Editor editor;

    WallpaperChoiceListener(MainActivity activity, SharedPreferences.Editor editor)
    {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only indices 0 to 2 change selectedTitle; any other index leaves the previous value,
        // which is still written to both keys.
        switch (which){
            case 0:
                activity.selectedTitle = "0";
                break;
            case 1:
                activity.selectedTitle = "1";
                break;
            case 2:
                activity.selectedTitle = "2";
                break;
        }
        editor.putString("wallPaperSettings", activity.selectedTitle);
        editor.putString("currentWallPaperSettings", activity.selectedTitle);
        // commit writes synchronously, before the dialog is dismissed.
        editor.commit();
        activity.dialog.dismiss();
    }
    }
