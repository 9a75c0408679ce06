/*
 * Lists sticker file names from the assets' Sticker folder as image items, decoding each file when
 * its item is bound. A tap passes the item's position to setSticker on the sticker screen.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows each image of assets/Sticker; a tap hands its position to setSticker. */
public class SUSWHTE_StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SUSWHTE_StickerActivity activity;
    String[] sticker;

    public SUSWHTE_StickerAdapter(SUSWHTE_StickerActivity activity, String[] sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // Each item fills the width it is given, at a fixed height of 240 px.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        return new RecyclerView.ViewHolder(image) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The file is decoded again on every bind, and try-with-resources closes the stream. If
        // the file can't be opened, the error is printed and the view keeps whatever image it had,
        // but it still gets its click handler.
        try (InputStream in = activity.getAssets().open("Sticker/" + sticker[position])) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it stays current after binding.
                activity.setSticker(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sticker.length;
    }
}
