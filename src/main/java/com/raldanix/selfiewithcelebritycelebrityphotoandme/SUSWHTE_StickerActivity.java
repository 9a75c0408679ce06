/*
 * Lists every file in the "Sticker" assets folder in a two-column grid through
 * SUSWHTE_StickerAdapter. setSticker decodes the chosen asset into SUSWHTE_Util.bmpsticker and
 * finishes with RESULT_OK. The back button and the back key both finish with result code 1 and
 * leave that static field as it was.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class SUSWHTE_StickerActivity extends Activity{
    RecyclerView recyclerView;
    InputStream inputStream;
    Bitmap bitmap;
    public static boolean st;
    String[] stickers = null;
    ArrayList<String> stickerList;
    SUSWHTE_StickerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suswhte_activity_emojistickers);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_viewsticker);


        ImageButton btnback = (ImageButton) findViewById(R.id.btnback);

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                // 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the caller can tell
                // a cancel from a pick.
                setResult(1, intent);

                SUSWHTE_StickerActivity.this.finish();
            }
        });



        try {
            // list sticker asset names
            stickers = getAssets().list("Sticker");

        } catch (IOException e) {
            e.printStackTrace();
        }
        // If list() failed, stickers is still null and Arrays.asList throws a NullPointerException.
        stickerList = new ArrayList<String>(Arrays.asList(stickers));

        // The adapter receives the stickers array itself, so its positions match the indexes used
        // by setSticker.
        adapter = new SUSWHTE_StickerAdapter(SUSWHTE_StickerActivity.this,stickers);
        recyclerView.setAdapter(adapter);
        // A span count of 2 lays the stickers out in two columns.
        RecyclerView.LayoutManager  mLayoutManager = new GridLayoutManager(SUSWHTE_StickerActivity.this,2);
        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * position indexes stickers, the same array given to the adapter. If open fails, inputStream keeps
     * its previous value (possibly null) and decodeStream yields null or a stale image.
     */
    public void setSticker(int position) {
        try {
            // get input stream
            inputStream = getAssets().open("Sticker/" + stickers[position]);
        } catch (IOException e) {
            e.printStackTrace();
        }

        bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            // The stream is closed only after decodeStream has read it.
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is shared through this static field rather than the Intent, and it is set
        // before setResult and finish so the caller finds it in place.
        SUSWHTE_Util.bmpsticker=bitmap;
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
    /**
     * The result is set before super.onBackPressed() finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(1, intent);
        super.onBackPressed();
        SUSWHTE_StickerActivity.this.finish();

    }
}
