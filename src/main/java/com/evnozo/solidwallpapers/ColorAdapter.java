/*
 * Feeds a RecyclerView from one mixed list in which positions 0, 8, 16 and so on hold native ad
 * objects and every other position holds a ColorBean. getItemViewType picks the row type from the
 * position alone. onCreateViewHolder inflates either an ad layout chosen by the static adStyle or
 * the colour row layout, and onBindViewHolder casts the item at that position to match. A
 * SparseBooleanArray keyed by position tracks the selection, and every change to it redraws the
 * whole list.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnozo.glab.solidwallpapers.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so one value is shared by every adapter; 2 selects ad_unit2 and any other value
     * selects ad_unit, and it is read only when an ad holder is created.
     */
    public static int adStyle = 2;
    private List<Object> items;
    private com.facebook.ads.NativeAd currentAd = null;
    private SparseBooleanArray selectedItems;
    private Context context;
    private int colorViewType = 1;
    private int adViewType = 2;

    public ColorAdapter(Context context, List<Object> items){
        this.context = context;
        selectedItems = new SparseBooleanArray();
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == adViewType) {
            View adView;
            if (adStyle == 2) {
                adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unit2, parent, false);
            } else {
                adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unit, parent, false);;
            }
            vh = new ColorAdViewHolder(adView);
        } else {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_bean_item_view, null);
        vh = new ColorViewHolder(v);
        }
        return vh;
    }

    // Every eighth position holds an ad
    @Override
    public int getItemViewType(int position) {
        int returnType = colorViewType;
        // Position 0 is an ad, positions 1 to 7 are colours and position 8 is an ad again, since 8
        // % 8 == 0. The list must hold ad objects at exactly these indices because
        // onBindViewHolder casts by this type.
        if (position % 8 == 0){
            returnType = adViewType;
        }
        return returnType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == adViewType) {
            // currentAd keeps the most recently bound ad; the item can be null when no ad was
            // available while ColorListFragment2 built the list.
            currentAd = (com.facebook.ads.NativeAd) items.get(position);
            ((ColorAdViewHolder) holder).bindAd(currentAd);
        }else {
            ColorBean thisColor = (ColorBean) items.get(position);
            ((ColorViewHolder) holder).bind(thisColor);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void toggleSelection(int pos) {
        // SparseBooleanArray.get returns false for an absent key, so an unselected position
        // becomes selected and a selected one is removed.
        setSelected(pos, !selectedItems.get(pos));
    }

    public void clearSelection() {
        // A new array replaces the old one instead of clearing it, so a reference returned earlier
        // by getSelectedItems keeps the old selection.
        selectedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void setSelected(int pos, boolean isSelected) {
        if (isSelected) {
            // Only selected positions are stored, which makes getSelectedCount equal to the map
            // size; deselecting deletes the key rather than storing false.
            selectedItems.put(pos, isSelected);
        } else {
            selectedItems.delete(pos);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }

    /**
     * Called after a deleted row's colour left storage and the caller rebuilt items from it, so
     * the whole list is shown again from items.
     */
    public void removeItem(int position) {
        notifyDataSetChanged();
    }

}
