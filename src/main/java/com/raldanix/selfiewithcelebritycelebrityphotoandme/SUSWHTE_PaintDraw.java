/*
 * Runs a drawing screen on a SUSWHTE_DrawingView, which starts with a white background, black
 * paint and a stroke of 10, and lets buttons change the fill colour, paint colour, stroke width,
 * undo or redo, and show or hide a row of background pictures. The current colours and stroke are
 * kept in fields so that each dialog opens with the value now in use. Done renders the view to a
 * bitmap, puts it in SUSWHTE_Util.bmpsticker and finishes with RESULT_OK. Back leaves through
 * onBackPressed without setting a result.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import CustomView.SUSWHTE_DrawingView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import colorpicker.SUSWHTE_ColorPickerDialog;
import colorpicker.SUSWHTE_ColorPickerSwatch;

import java.io.InputStream;

public class SUSWHTE_PaintDraw extends FragmentActivity implements View.OnClickListener{

    SUSWHTE_DrawingView mDrawingView;
    Button mFillBackgroundButton,mColorButton,mStrokeButton,mUndoButton,mRedoButton;
    Button main_color_bg;
    RecyclerView recyclerView;
    SUSWHTE_BGAdapter adapter;
    ImageButton btnback,btndone;
    Bitmap bitmap,bit;
    RecyclerView.LayoutManager mLayoutManager1;
    private int mCurrentBackgroundColor;
    private int mCurrentColor;
    private int mCurrentStroke;
    int bgRowShown = 0;
    InputStream is;
    /**
     * Upper bound of the stroke SeekBar, whose range is therefore 0 to 50; 0 can be chosen.
     */
    private static final int MAX_STROKE_WIDTH = 50;

    LinearLayout lin;
    /**
     * Twenty-one background drawables; setBg takes an index into this same array, which is also
     * handed to SUSWHTE_BGAdapter.
     */
    int[] bg = {R.drawable.p0, R.drawable.p1, R.drawable.p2, R.drawable.p3,
                R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7,
                R.drawable.p8p, R.drawable.p9, R.drawable.p10, R.drawable.p11,
                R.drawable.p12, R.drawable.p13, R.drawable.p14, R.drawable.p15,
                R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19,
                R.drawable.p20};
            @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suswhte_acticity_paintdraw);

        mDrawingView = (SUSWHTE_DrawingView) findViewById(R.id.main_drawing_view);
        mFillBackgroundButton = (Button) findViewById( R.id.main_fill_iv );
        mFillBackgroundButton.setOnClickListener( this );
        mColorButton = (Button) findViewById( R.id.main_color_iv );
        mColorButton.setOnClickListener( this );
        mStrokeButton = (Button) findViewById( R.id.main_stroke_iv );
        mStrokeButton.setOnClickListener( this );
        mUndoButton = (Button) findViewById( R.id.main_undo_iv );
        mUndoButton.setOnClickListener( this );
        mRedoButton = (Button) findViewById( R.id.main_redo_iv );
        mRedoButton.setOnClickListener( this );
        main_color_bg = (Button) findViewById( R.id.main_color_bg );
        main_color_bg.setOnClickListener( this );



        recyclerView = (RecyclerView) findViewById(R.id.recyclerbg);
        btnback = (ImageButton) findViewById(R.id.btnback3);
        btndone = (ImageButton) findViewById(R.id.btnnext3);
        btnback.setOnClickListener(this);
        btndone.setOnClickListener(this);
        lin = (LinearLayout) findViewById(R.id.lin);
        recyclerView.setHasFixedSize(true);

        // Horizontal and not reversed, so the backgrounds scroll sideways in array order.
        mLayoutManager1 = new LinearLayoutManager(SUSWHTE_PaintDraw.this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(mLayoutManager1);
        adapter = new SUSWHTE_BGAdapter(SUSWHTE_PaintDraw.this,bg);
        recyclerView.setAdapter(adapter);




        // Runs after findViewById, because it writes to mDrawingView.
        initDrawingView();
    }

    private void initDrawingView() {
        // The fields are set before the view so the dialogs later preselect the same values the
        // view was given.
        mCurrentBackgroundColor = ContextCompat.getColor( this, android.R.color.white );
        mCurrentColor = ContextCompat.getColor( this, android.R.color.black );
        mCurrentStroke = 10;

        mDrawingView.setBackgroundColor( mCurrentBackgroundColor );
        mDrawingView.setPaintColor( mCurrentColor );
        mDrawingView.setPaintStrokeWidth( mCurrentStroke );
    }

    private void startFillBackgroundDialog() {
        int[] colors = getResources().getIntArray( R.array.default_rainbow );

        SUSWHTE_ColorPickerDialog dialog = SUSWHTE_ColorPickerDialog.newInstance(
            R.string.color_picker_default_title,
            colors,
            mCurrentBackgroundColor,
            5,
            2
        );

        dialog.setOnColorSelectedListener( new SUSWHTE_ColorPickerSwatch.OnColorSelectedListener() {

            @Override
            public void onColorSelected( int color ) {
                // The field is updated too, so the next fill dialog opens on this colour.
                mCurrentBackgroundColor = color;
                mDrawingView.setBackgroundColor( mCurrentBackgroundColor );
            }
        } );

        dialog.show( getFragmentManager(), "SUSWHTE_ColorPickerDialog" );
    }



    private void startColorPickerDialog() {
        int[] colors = getResources().getIntArray( R.array.default_rainbow );

        SUSWHTE_ColorPickerDialog dialog = SUSWHTE_ColorPickerDialog.newInstance(
            R.string.color_picker_default_title,
            colors,
            mCurrentColor,
            5,
            2
        );

        dialog.setOnColorSelectedListener( new SUSWHTE_ColorPickerSwatch.OnColorSelectedListener() {

            @Override
            public void onColorSelected( int color ) {
                // Kept in the field so the next colour dialog preselects the paint colour in use.
                mCurrentColor = color;
                mDrawingView.setPaintColor( mCurrentColor );
            }
        } );

        dialog.show( getFragmentManager(), "SUSWHTE_ColorPickerDialog" );
    }

    @Override
    public void onClick( View view ) {
        switch ( view.getId() ) {
            case R.id.main_fill_iv:
                startFillBackgroundDialog();
                break;
            case R.id.main_color_iv:
                startColorPickerDialog();
                break;
            case R.id.main_stroke_iv:
                // A new SeekBar is built on each tap, starting at the current stroke; with the
                // default of 10 the thumb sits at 10 of 50.
                final SeekBar seek = new SeekBar(this);
                seek.setMax(MAX_STROKE_WIDTH);
                seek.setProgress(mCurrentStroke);
                new AlertDialog.Builder(this).setView(seek).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The width is read only when OK is pressed; dismissing the dialog any
                        // other way keeps mCurrentStroke unchanged.
                        mCurrentStroke = seek.getProgress();
                        mDrawingView.setPaintStrokeWidth(mCurrentStroke);
                    }
                }).show();
                break;


            case R.id.main_redo_iv:
                mDrawingView.redo();
                break;
            case R.id.main_undo_iv:

                mDrawingView.undo();
                break;
            case R.id.btnback3:
                onBackPressed();
                break;
            case R.id.btnnext3:

                // The bitmap is stored before finish, so it is already in place when the caller
                // receives RESULT_OK.
                SUSWHTE_Util.bmpsticker = convertBitmap(mDrawingView);
                // The bitmap is handed back through the static
                // field, not through the Intent.
                setResult(RESULT_OK, new Intent());
                finish();


                break;

            case R.id.main_color_bg:

                // Toggle the background picker row
                if (bgRowShown==0)
                {
                    // bgRowShown starts at 0, so the first tap shows the row; it holds only 0 for
                    // hidden and 1 for shown.
                    lin.setVisibility(View.VISIBLE);

                    bgRowShown = 1;
                }
                else
                {
                    // INVISIBLE keeps the row's layout space, unlike GONE.
                    lin.setVisibility(View.INVISIBLE);

                    bgRowShown = 0;
                }



        }
    }

    /**
     * position must be 0 to 20; a larger index throws ArrayIndexOutOfBoundsException.
     * mCurrentBackgroundColor is not changed here, so the fill dialog still opens on the last
     * picked colour.
     */
    public void setBg(int position) {

        mDrawingView.setBackgroundColor(0);
        mDrawingView.setBackgroundResource(bg[position]);
    }

    public Bitmap convertBitmap(SUSWHTE_DrawingView drawingView)
    {

        // The drawing cache captures the view as it was last drawn, background included, so the
        // returned bitmap holds both the chosen background and the strokes.
        drawingView.setDrawingCacheEnabled(true);
        drawingView.buildDrawingCache();
        bit=Bitmap.createBitmap( drawingView.getDrawingCache() );

        return bit;
    }
}
