package com.evnozo.solidwallpapers;

import android.os.Bundle;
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
 * Lists stored favorites with ad slots and supports multi-select deletion through an action mode.
 */
public class FavouritesFragment extends android.support.v4.app.Fragment {


    private LinearLayoutManager layoutManager;

    List<Object> items = new ArrayList<>();
    ColorAdapter adapter;
    RecyclerView recyclerView;


    ColorStorage colorStore;
    List<ColorBean> favourites = new ArrayList<>();
    android.support.v7.view.ActionMode actionMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main2, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.section_label);

        //putting the colors in an ArrayList
        colorStore = new ColorStorage();
        // A null result leaves the list without an adapter or touch listener.
        favourites = colorStore.loadColors(getActivity(), "Colors_Favorite");
        // Cleared first so a recreated view does not duplicate entries.
        items.clear();
        if (favourites != null) {
            for (ColorBean favorite : favourites) {
                items.add(favorite);
            }
        }

        populateAds();

        // Initializing LayoutManager
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Applying layout manager to recyclerview
        textView = (TextView) rootView.findViewById(R.id.textView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.addItemDecoration(new LineDividerDecoration(getResources()));

        if (favourites != null) {
            adapter = new ColorAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new MainActivity.RecyclerTouchListener(getActivity(), recyclerView, new FavouritesItemListener(this)));
        }
        return rootView;
    }


    private void populateAds(){
        for (int i =0; i< items.size(); i+=8){
            if (items.size()-i != 0) {
                if (items.get(i) instanceof com.facebook.ads.NativeAd){ // if the position contains an ad
                }
                else { // if the position does not contain an ad then add one
                    com.facebook.ads.NativeAd nativeAd=null;
                    if(MainActivity.adView!= null)
                        nativeAd = MainActivity.adView.nextNativeAd();
                    items.add(i, nativeAd);
                }// end if-else
            }else {
                //do not add anything
            }//end if-else
        }//end for
    }//end populate ad

    /**
     * pos is a position in items, ads included. The first selection starts the action mode, and an
     * empty selection finishes it.
     */
    void toggleSelection(int pos){

        adapter.toggleSelection(pos);
        int count = adapter.getSelectedCount();

        boolean hasCheckedItems = count > 0;

        if (hasCheckedItems && actionMode == null) {

            // there are some selected items, start the actionMode
            actionMode = ((android.support.v7.app.AppCompatActivity) getActivity()).startSupportActionMode(
                    new WallpaperActionModeCallback(getActivity(), adapter, false));
        }
        else if (!hasCheckedItems && actionMode != null) {
            // there no selected items, finish the actionMode
            actionMode.finish();
        }

        // actionMode stays set until clearActionMode nulls it. Until then the title is still
        // updated here and no new mode is started.
        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(adapter.getSelectedCount()) + " selected");
        }
    }//end toggleSelection



    public void clearActionMode(){
        if(actionMode != null){
            actionMode = null;
        }
    }


    /**
     * Removes each selected favorite from storage, then rebuilds items from storage, so ad slots
     * are placed again after every removal.
     */
    public void deleteSelected(){

        // create temp SparseBooleanArray
        SparseBooleanArray s = adapter.getSelectedItems();

        // start the delete process to delete the selected items later on
        for(int i = s.size() -1; i >= 0; i-- ) {
            if (s.valueAt(i)) {
                // Only ColorBean entries are removed; selected ad slots are skipped.
                if (items.get(s.keyAt(i)) instanceof ColorBean) {
                    colorStore.removeColor(getActivity(), (ColorBean) items.get(s.keyAt(i)), "Colors_Favorite");

                    items.clear();
                    favourites = colorStore.loadColors(getActivity(), "Colors_Favorite");
                    for (ColorBean favorite : favourites) {
                        items.add(favorite);
                    }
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
    }//end delete selected


}// end class Favourites Fragment
