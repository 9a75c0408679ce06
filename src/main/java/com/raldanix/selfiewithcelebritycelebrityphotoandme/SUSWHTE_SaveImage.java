/*
 * Shows the image file whose path comes in the "path" extra and offers three actions. Back returns
 * to SUSWHTE_MainActivity with clear-top and clear-task flags. Delete asks for confirmation in a
 * custom dialog, then removes the file and opens the main activity. Share sends a chooser intent
 * with a text link and a file Uri. The shared file is read from the static
 * SUSWHTE_EditImageActivity.file, not from path.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class SUSWHTE_SaveImage extends Activity {
    ImageView saveimage;
    ImageButton btnback1;
    Button share,delete;
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suswhte_activity_saveimages);
        saveimage=(ImageView)findViewById(R.id.saveimage);
        btnback1=(ImageButton)findViewById(R.id.btnback1);

        share=(Button)findViewById(R.id.share1);
        delete=(Button)findViewById(R.id.delete1);

        Bundle extras=getIntent().getExtras();
        // The launching intent must carry extras; getExtras() returning null would throw here.
        path=extras.getString("path");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null if the file cannot be decoded, and setImageBitmap(null) then
        // leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);
        saveimage.setImageBitmap(bitmap);



        btnback1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(SUSWHTE_SaveImage.this, SUSWHTE_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finishAffinity also closes the other activities of this affinity below this one,
                // unlike onBackPressed, which only calls finish.
                finishAffinity();

            }
        });


        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(SUSWHTE_SaveImage.this);


                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.suswhte_deletedialog);
                // The transparent window background lets the shape of the custom layout show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageButton btnno = (ImageButton) dialog.findViewById(R.id.btnno);
                ImageButton btnyes = (ImageButton) dialog.findViewById(R.id.btnyes);

                btnyes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        File fdelete = new File(path);
                        // The toast appears only when delete() returns true; the main activity is
                        // opened in either case.
                        if (fdelete.delete())
                            Toast.makeText(getApplicationContext(), "Delete Image From SD-Card", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(SUSWHTE_SaveImage.this, SUSWHTE_MainActivity.class);

                        // The dialog is dismissed before this activity finishes, so its window is
                        // closed first.
                        dialog.dismiss();
                        startActivity(intent);
                        finish();
                    }
                });

                btnno.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialog.cancel();

                    }
                });


                dialog.show();


            }
        });


        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is joined with no spaces between the parts, so the package name follows
                // my_url directly.
                String str = "Download:-" + getResources().getString(R.string.app_name) + "From This Link:-" + getResources().getString(R.string.my_url) + getPackageName();
                File file=SUSWHTE_EditImageActivity.file;
                System.out.print(file);
                Uri uri = Uri.fromFile(file);
                Intent share = new Intent(Intent.ACTION_SEND);

                share.putExtra(Intent.EXTRA_TEXT, str);
                share.setType("text/plain");
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(share, "Share Using"));

            }
        });

    }








    @Override
    public void onBackPressed() {
        // Unlike the back button, this path calls finish rather than finishAffinity.
        Intent intent=new Intent(SUSWHTE_SaveImage.this,SUSWHTE_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();


    }
}
