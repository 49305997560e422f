/*
 * Lists the top-level colors from the categories resource with ad slots mixed in. onCreateView
 * clears items, then loadColors appends one ColorBean per color and populateAds inserts slots. The
 * same items list goes to ColorAdapter and to ColorListItemListener, which reads it by adapter
 * position on taps.
 */
package com.evnozo.solidwallpapers;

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

public class ColorListFragment extends android.support.v4.app.Fragment {


    private LinearLayoutManager layoutManager;

    /**
     * ColorListItemListener indexes this list with adapter positions, so it must stay the exact
     * list the adapter shows.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Holds only colors and no ad slots; its ColorBean objects are separate from those in items.
     */
    private List<ColorBean> colors = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main2, container, false);
        TextView textView = (TextView) rootView.findViewById(R.id.section_label);

        //putting the colors in an ArrayList
        // Clearing first keeps a recreated view from appending the colors a second time.
        items.clear();
        colors  = loadColors();

        // Runs after loading so slots fall among the colors: 20 colors give slots at 0, 8 and 16,
        // 23 items in all.
        populateAds();

        // Initializing LayoutManager
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Applying layout manager to recyclerview
        textView = (TextView) rootView.findViewById(R.id.textView);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        ColorAdapter adapter = new ColorAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LineDividerDecoration(getResources()));

        recyclerView.addOnItemTouchListener(new MainActivity.RecyclerTouchListener(getActivity(), recyclerView, new ColorListItemListener(this)));
        return rootView;
    } // end fn onCreateView


    private void populateAds(){
        for (int i =0; i< items.size(); i+=8){
            if (items.size()-i != 0) {
                if (items.get(i) instanceof com.facebook.ads.NativeAd){ // if the position contains an ad
                } else {
                    com.facebook.ads.NativeAd nativeAd = null;
                    if (MainActivity.adView != null)
                        nativeAd= MainActivity.adView.nextNativeAd();
                    // A null slot is stored when there is no ad source; it still takes a position,
                    // and the item listener skips it.
                    items.add(i, nativeAd);
                }
            }else {
                //do not add anything
            }

        }
    }


    private List<ColorBean> loadColors(){
        List<ColorBean>retval = new ArrayList<>();

        // getActivity() must not be null here, which holds while onCreateView runs for an attached
        // fragment.
        int[] colorArray = getActivity().getResources().getIntArray(R.array.categories);

        for (int i = 0; i < colorArray.length; i++) {
            retval.add(new ColorBean("Color1", colorArray[i]));
            items.add(new ColorBean("Color1", colorArray[i]));
        }
        return retval;
    }// end fn  loadColors

}// end class ColorListFragment
