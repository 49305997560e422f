package com.evnozo.solidwallpapers;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.glab.solidwallpapers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists colors the user picked and saved under "MY_COLORS", with ad slots. New colors are added
 * through the picker, and a multi-select removes them.
 */
public class MyColorsFragment extends android.support.v4.app.Fragment {

    // user stored colors
    private LinearLayoutManager layoutManager;
    ColorStorage colorStore;
    /**
     * Starting color handed to the picker.
     */
    int selectedColor = 0x0f0000ff;
    private List<ColorBean> myColors = new ArrayList<>();
    List<Object> items = new ArrayList<>(); // holds colorbeans and ads
    android.support.v7.view.ActionMode actionMode;
    ColorAdapter adapter;
    RecyclerView recyclerView;
    //end user stored



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_my_colors, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.section_label);

        //initializing user stored color
        colorStore = new ColorStorage();
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new AddColorClickListener(this));
        // A null result means nothing is stored yet. saveColor checks myColors for null to take
        // its first-save path.
        myColors = colorStore.loadColors(getActivity(), "MY_COLORS");
        // Cleared first so a recreated view does not duplicate entries.
        items.clear();
        if (myColors != null) {
            for (ColorBean myColor : myColors) {
                items.add(myColor);
            }//end for
        }//end if


        populateAds();


        // Initializing LayoutManager
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Applying layout manager to recyclerview
        textView = (TextView) rootView.findViewById(R.id.textView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);



        recyclerView.addItemDecoration(new LineDividerDecoration(getResources()));




        if (items != null) {
            adapter = new ColorAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new MainActivity.RecyclerTouchListener(getActivity(), recyclerView, new ColorItemListener(this)));
        }
        return rootView;
    } // end fn OnCreatView


    /**
     * selectedColor is passed as the picker's starting color.
     */
    void openColorPicker(boolean supportsAlpha){

        yuku.ambilwarna.AmbilWarnaDialog colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(getActivity(), selectedColor, supportsAlpha, new ColorPickerListener(this));

        colorPicker.show();
    }//end fn


    void saveColor() {
        // With stored colors, storage is reloaded after adding so that items matches what was
        // saved. adapter must already exist from onCreateView.
        if (myColors != null){
            colorStore.addColor(getActivity(), new ColorBean("color", selectedColor), "MY_COLORS");
            myColors = colorStore.loadColors(getActivity(), "MY_COLORS");
            items.clear();
            for (ColorBean myColor : myColors){
                items.add(myColor);
            }
            populateAds();
            adapter.notifyItemInserted(adapter.getItemCount());
        }
        else { // no stored colors yet
            // With nothing loaded yet, the list is built locally from the new color, and the color
            // is still written to storage afterwards.
            myColors = new ArrayList<>();

            myColors.add(new ColorBean("Color1", selectedColor));
            items.clear();
            for (ColorBean mycolor : myColors) {
                items.add(mycolor);
            }
            populateAds();
            adapter.notifyItemInserted(adapter.getItemCount());

            colorStore.addColor(getActivity(), new ColorBean("color", selectedColor), "MY_COLORS");
        }
    }



    /**
     * Same selection rule as FavouritesFragment, except that true is passed to
     * WallpaperActionModeCallback here and false there.
     */
    void toggleSelection(int pos) {

        adapter.toggleSelection(pos);
        int count = adapter.getSelectedCount();

        boolean hasCheckedItems = count > 0;

        if (hasCheckedItems && actionMode == null) {

            // there are some selected items, start the actionMode
            actionMode = ((android.support.v7.app.AppCompatActivity) getActivity()).startSupportActionMode(
                    new WallpaperActionModeCallback(getActivity(), adapter, true));
        } else if (!hasCheckedItems && actionMode != null) {
            // there no selected items, finish the actionMode
            actionMode.finish();
        }

        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(adapter.getSelectedCount()) + " selected");
        }
    }//end fn toggle selection




    /**
     * Until this runs, toggleSelection will not start a new action mode.
     */
    public void clearActionMode() {
        if(actionMode != null){
            actionMode = null;
        }
    }




    /**
     * Same deletion flow as FavouritesFragment, under "MY_COLORS". Items are rebuilt after each
     * removal.
     */
    public void deleteSelected() {


        // create temp SparseBooleanArray
        SparseBooleanArray s = adapter.getSelectedItems();

        // start the delete process to delete the selected items later on
        for(int i = s.size() -1; i >= 0; i-- ) {
            if (s.valueAt(i)) {
                // Selected ad slots are skipped.
                if (items.get(s.keyAt(i)) instanceof ColorBean) {
                    colorStore.removeColor(getActivity(), (ColorBean) items.get(s.keyAt(i)), "MY_COLORS");

                    items.clear();

                    myColors = colorStore.loadColors(getActivity(), "MY_COLORS");
                    for (ColorBean myColor : myColors) {
                        items.add(myColor);
                    }//end for
                    populateAds();
                    adapter.removeItem(s.keyAt(i));
                    }// end if
                }//end if
            }//end for

        // show only single toast
        Toast.makeText(getActivity(), s.size() + " item deleted.", Toast.LENGTH_SHORT).show();

        // the delete operation complete
        // finish the actionMode
        actionMode.finish();

    }//end delete


    /**
     * Same slot rule as the other lists: one ad at every 8th position, and none for an empty list.
     */
    private void populateAds(){
        for (int i =0; i< items.size(); i+=8){
            if (items.size()-i != 0) {
                if (items.get(i) instanceof com.facebook.ads.NativeAd){ // if the position contains an ad
                }
                else { // if the position does not contain an ad then add one
                    com.facebook.ads.NativeAd nativeAd = null;
                    if (MainActivity.adView != null)
                        nativeAd= MainActivity.adView.nextNativeAd();
                    items.add(i, nativeAd);
                }// end if-else
            }else {
                //do not add anything
            }//end if-else
        }//end for
    }//end populate ad

}//end class MyColors Fragment
