/*
 * Reserves a strip of height pixels below each row through getItemOffsets and fills that strip in
 * onDraw, so the line sits in space the rows leave free rather than over them.
 */
package com.evnozo.solidwallpapers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evnozo.glab.solidwallpapers.R;

/**
 * Draws a thin line of R.color.divider under every row of a list.
 */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    /**
     * A density of 2.625 rounds to 3 pixels; 0.4 would round to 0, which the max lifts to 1.
     */
    public LineDividerDecoration(Resources resources) {
        paint.setColor(resources.getColor(R.color.divider));
        // one dp, and never less than one pixel
        height = Math.max(1, Math.round(resources.getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // A row's bottom is where its reserved strip starts, so the line runs from there to
            // height pixels lower, inset by the list's side padding.
            int top = parent.getChildAt(i).getBottom();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
