/*
 * Persists lists of ColorBean as a JSON array, using Gson, under a key the caller chooses in one
 * private SharedPreferences file. Each add or remove loads the whole list, edits it in memory and
 * writes it back with a synchronous commit, so each key holds its own list. loadColors returns
 * null when the key has never been written; addColor treats that as an empty list, and removeColor
 * treats it as nothing to do.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorStorage {

    public void saveColors(Context context, List<ColorBean> favorites, String settingsKey) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings =  context.getSharedPreferences("EVNOZO_GLAB_SOLID_WALLPAPERS",
                Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString(settingsKey, jsonFavorites);
        // commit writes synchronously, so the calling thread waits until the preferences are
        // stored.
        editor.commit();
    }

    public void addColor(Context context, ColorBean color, String settingsKey) {
        List<ColorBean> favorites = loadColors(context, settingsKey);
        if (favorites == null)
            favorites = new ArrayList<ColorBean>();
        // Entries with the same colour int are dropped before the new bean is appended, so adding
        // a colour again moves it to the end of the list.
        for (int i = 0; i < favorites.size(); i++){
              if (favorites.get(i).getColor() == color.getColor()){
                  favorites.remove(i);
              }
        }
        favorites.add(color);
        saveColors(context, favorites, settingsKey);
    }

    public void removeColor(Context context, ColorBean color, String settingsKey) {
        ArrayList<ColorBean> favorites = loadColors(context, settingsKey);
        // When the key has no stored list, nothing is written.
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++){
                if (favorites.get(i).getColor() == color.getColor()){
                    favorites.remove(i);
                }
            }
            saveColors(context, favorites, settingsKey);
        }
    }

    public ArrayList<ColorBean> loadColors(Context context, String settingsKey) {
        SharedPreferences settings;
        List<ColorBean> favorites;

        settings = context.getSharedPreferences("EVNOZO_GLAB_SOLID_WALLPAPERS",
                Context.MODE_PRIVATE);

        if (settings.contains(settingsKey)) {
            String jsonFavorites = settings.getString(settingsKey, null);
            Gson gson = new Gson();
            ColorBean[] favoriteItems = gson.fromJson(jsonFavorites,
                    ColorBean[].class);

            // Arrays.asList gives a fixed-size view of the array, so it is copied into an
            // ArrayList that addColor and removeColor can grow and shrink.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<ColorBean>(favorites);
        } else
            return null;
        // The cast holds because favorites was just assigned an ArrayList.
        return (ArrayList<ColorBean>) favorites;
    }
}
