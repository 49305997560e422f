/*
 * Holds the views of one colour row and fills them from a ColorBean: the bean's name goes into the
 * text view and its colour int becomes the image view's background. The views are looked up once
 * in the constructor, so bind can run again each time RecyclerView reuses the holder.
 */
package com.evnozo.solidwallpapers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.glab.solidwallpapers.R;

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        Context context;
        public TextView nameView;
        public ImageView photoView;
        private ColorBean color;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            nameView = (TextView) itemView.findViewById(R.id.mLessonName);
            photoView = (ImageView) itemView.findViewById(R.id.lesson_photo);
        }

    public void bind(ColorBean theColor) {
        color = theColor;
        nameView.setText(color.getName());
        photoView.setBackgroundColor(color.getColor());
    }
}
