/*
 * Editor screen whose picture area is a FrameLayout. The sticker and draw buttons start picker
 * screens for a result, and each RESULT_OK adds the bitmap left in SUSWHTE_Util.bmpsticker as a
 * new top layer. Save renders the whole frame to a PNG in the app's external files directory and
 * opens SUSWHTE_SaveImage with that file's path.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Lays each returned sticker or drawing over the picture area; Save writes it as a PNG. */
public class SUSWHTE_EditImageActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so the last saved file can still be reached by other code after this activity is
     * gone.
     */
    public static File file;
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suswhte_activity_editimage);
        frame = (FrameLayout) findViewById(R.id.frame);
        findViewById(R.id.btnsticker).setOnClickListener(this);
        findViewById(R.id.btndraw).setOnClickListener(this);
        findViewById(R.id.btnsave).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnsticker:
                // onActivityResult does not check request codes 1 and 2; both screens hand back
                // their picture the same way.
                startActivityForResult(new Intent(this, SUSWHTE_StickerActivity.class), 1);
                break;
            case R.id.btndraw:
                startActivityForResult(new Intent(this, SUSWHTE_PaintDraw.class), 2);
                break;
            case R.id.btnsave:
                // The frame is captured at its current laid-out size, with every layer drawn in
                // stacking order.
                Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                frame.draw(new Canvas(bitmap));
                // The millisecond timestamp gives each save its own file name.
                file = new File(getExternalFilesDir(null), "SUSWHTE_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If writing fails, the save screen is not opened.
                    return;
                }
                startActivity(new Intent(this, SUSWHTE_SaveImage.class).putExtra("path", file.getPath()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImageView image = new ImageView(this);
            // Shows whatever bitmap the returning screen left in the shared field; addView
            // appends, so the new image lies over earlier layers.
            image.setImageBitmap(SUSWHTE_Util.bmpsticker);
            frame.addView(image);
        }
    }
}
