/*
 * Shows one category's colors in a vertical list with ad slots mixed in. onCreateView reads the
 * category index first, and loadColors uses it to append colors to items. populateAds then inserts
 * slots, and that same list goes to ColorAdapter and to CategoryColorItemListener, which reads it
 * by position.
 */
package com.evnozo.solidwallpapers;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryColorsFragment extends android.support.v4.app.Fragment {


    private LinearLayoutManager layoutManager;

    ColorAdapter adapter;
    List<Object> items = new ArrayList<>();
    private int categoryPosition;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main2, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.section_label);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Needs arguments holding an int "position"; getInt gives 0 when the key is absent, which
        // selects the first category.
        categoryPosition = getArguments().getInt("position");

        //putting the colors in an ArrayList
        List<ColorBean> colors = loadColors();

        // Must follow loadColors so slots fall among the loaded colors; on an empty list no slot
        // is added.
        populateAds();

        // Initializing LayoutManager
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Applying layout manager to recyclerview
        textView = (TextView) rootView.findViewById(R.id.textView);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new ColorAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LineDividerDecoration(getResources()));
        recyclerView.addOnItemTouchListener(new MainActivity.RecyclerTouchListener(getActivity(), recyclerView, new CategoryColorItemListener(this)));

        return rootView;
    } // end fn onCreateView



    private void populateAds(){
        // Each insert at i shifts the rest right, so every slot is followed by seven colors: 10
        // colors give slots at 0 and 8 and 12 items in all, and the loop ends at i=16.
        for (int i =0; i< items.size(); i+=8){
            if (items.size()-i != 0) {
                if (items.get(i) instanceof com.facebook.ads.NativeAd){ // if the position contains an ad
                }
                else { // if the position does not contain an ad then add one
                    com.facebook.ads.NativeAd nativeAd=null;
                    if(MainActivity.adView!= null)
                        nativeAd = MainActivity.adView.nextNativeAd();
                    // The slot stays null when there is no ad source; it still takes a position,
                    // and the item listener skips it.
                    items.add(i, nativeAd);
                }// end if-else
            }else {
                //do not add anything
            }//end if-else
        }//end for
    }//end populate ad



    private List<ColorBean> loadColors(){

        List<ColorBean> retval = new ArrayList<>();


            // loading the array
            TypedArray ar = getResources().obtainTypedArray(R.array.categoriesarray);
            int[] colorArray = null;

            int len = ar.length();
            // Each categoriesarray entry names another int array. resId is 0 when the entry is not
            // a resource, which leaves colorArray null, so categoryPosition must index a real
            // entry.
            int resId = ar.getResourceId(categoryPosition, 0); // reads the id of the array at the given position

            if (resId > 0) {
                colorArray = getResources().getIntArray(resId);
            }

            ar.recycle();

            // Each color goes in twice, as separate ColorBean objects, so items grows by
            // colorArray.length on every call.
            for (int i = 0; i < colorArray.length; i++) {
                retval.add(new ColorBean("Color1", colorArray[i]));
                items.add(new ColorBean("Color1", colorArray[i]));
            }//end for


        return retval;
    } // end fn  loadColors




}
