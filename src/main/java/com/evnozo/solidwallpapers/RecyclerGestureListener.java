/*
 * Gesture callbacks that MainActivity.RecyclerTouchListener uses for a RecyclerView. A long press
 * is resolved to the child view under the touch point and passed to the click listener with that
 * child's adapter position. Single taps are only reported as consumed.
 */
package com.evnozo.solidwallpapers;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MainActivity.RecyclerTouchListener helper;
    final RecyclerView recyclerView;
    final MainActivity.RecyclerClickListener listener;

    RecyclerGestureListener(MainActivity.RecyclerTouchListener helper,RecyclerView recyclerView,
                            MainActivity.RecyclerClickListener listener)
    {
        this.helper = helper;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent report the tap's up event as handled;
        // the tap itself is not passed to the listener here.
        return true;
    }
    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // findChildViewUnder returns null for a touch that lands on no row, and the listener may
        // be null; in either case the callback is skipped.
        if (child != null && listener != null) {
            listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
