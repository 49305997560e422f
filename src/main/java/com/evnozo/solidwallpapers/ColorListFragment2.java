/*
 * Shows a fixed list of colours read from the popular integer-array resource, mixes in ad slots,
 * and opens the wallpaper screen on tap through FragmentColorListener. onCreateView rebuilds items
 * on every call. It adds the colours first, then addAdSlots inserts ad entries so that
 * ColorAdapter's every-eighth-position rule lines up with the data.
 */
package com.evnozo.solidwallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.evnozo.glab.solidwallpapers.R;

import java.util.ArrayList;
import java.util.List;

public class ColorListFragment2 extends Fragment
{
    private LinearLayoutManager layoutManager;
    /**
     * Package-visible because FragmentColorListener reads it by adapter position; it must stay the
     * same list object that is handed to the adapter.
     */
    List<Object> items = new ArrayList<Object>();

    private ColorAdapter adapter;
    private List<ColorBean> colors = new ArrayList<ColorBean>();

    public ColorListFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main2, container, false);
        TextView theTextView = (TextView) view.findViewById(R.id.section_label);
        colors =  buildPopularColors();
        // Cleared first, so a recreated view does not append a second copy of the colours and ads.
        items.clear();
        for (ColorBean thisColor : colors) {
            items.add(thisColor);
        }
        addAdSlots();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        RecyclerView theRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        theRecyclerView.setHasFixedSize(true);
        theRecyclerView.setLayoutManager(layoutManager);
        theRecyclerView.addItemDecoration(new LineDividerDecoration(getResources()));
        adapter = new ColorAdapter(getActivity(),items);
        theRecyclerView.setAdapter(adapter);
        theRecyclerView.addOnItemTouchListener(new MainActivity.RecyclerTouchListener(getActivity(), theRecyclerView, new FragmentColorListener(this)));
        return view;
    }

    // Puts an ad slot at every eighth position of the list
    private void addAdSlots()
    {
        // The loop re-reads size, and each insert at i shifts later items right, so the next ad
        // lands after seven colours. With 10 colours, an ad goes in at 0 (size 11) and another at
        // 8 (size 12); i reaches 16 and the loop stops, leaving ads at 0 and 8.
        for (int i = 0; i< items.size(); i +=8 ) {
            if (items.size() - i == 0 || !(items.get(i) instanceof NativeAd)) {
                // Stays null when MainActivity.adView is null, but the null is still inserted so
                // the position remains an ad slot for the adapter.
                NativeAd ad = null;
                if (MainActivity.adView != null) {
                    ad = MainActivity.adView.nextNativeAd();
                }
                items.add(i, ad);
            }
        }
    }

    private List<ColorBean> buildPopularColors(){
        List<ColorBean> returnBeans = new ArrayList<ColorBean>();
        int[] colorArray = getActivity().getResources().getIntArray(R.array.popular);

        for (int i = 0; i < colorArray.length; i++) {
            // Every bean gets the same fixed name; only the colour int comes from the resource
            // array.
            returnBeans.add(new ColorBean("Color1",colorArray[i]));
          }
        return returnBeans;
    }
}
