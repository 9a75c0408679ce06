/*
 * Shows the drawable resource ids in bg as image tiles in a RecyclerView; a tap passes the tile's
 * position to setBg on the painting screen.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Shows each background drawable; a tap hands its position to setBg. */
public class SUSWHTE_BGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SUSWHTE_PaintDraw activity;
    int[] bg;

    public SUSWHTE_BGAdapter(SUSWHTE_PaintDraw activity, int[] bg) {
        this.activity = activity;
        this.bg = bg;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // Each tile has a fixed width of 120 px and is as tall as the list.
        image.setLayoutParams(new RecyclerView.LayoutParams(120, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(image) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(bg[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tile is tapped, not captured when it is bound, so
                // it still matches if the list changes after binding.
                activity.setBg(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bg.length;
    }
}
