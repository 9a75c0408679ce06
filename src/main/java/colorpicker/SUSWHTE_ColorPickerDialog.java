/*
 * Builds a colour picker dialog from values stored in its fragment arguments, laying one swatch
 * per colour into rows of a vertical layout. Each swatch reports its tap to the dialog, which
 * passes the colour to the listener given to setOnColorSelectedListener and then dismisses itself.
 */
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;

/** Colour swatches, columns to a row, each size * 24dp wide; a tap hands on the colour and closes. */
public class SUSWHTE_ColorPickerDialog extends DialogFragment implements SUSWHTE_ColorPickerSwatch.OnColorSelectedListener {
    private SUSWHTE_ColorPickerSwatch.OnColorSelectedListener mListener;

    /**
     * Everything is kept in the arguments Bundle, so onCreateDialog can rebuild the same grid when
     * the fragment is recreated.
     */
    public static SUSWHTE_ColorPickerDialog newInstance(int titleResId, int[] colors, int selectedColor, int columns, int size) {
        Bundle args = new Bundle();
        args.putInt("title", titleResId);
        args.putIntArray("colors", colors);
        args.putInt("selected", selectedColor);
        args.putInt("columns", columns);
        args.putInt("size", size);
        SUSWHTE_ColorPickerDialog dialog = new SUSWHTE_ColorPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnColorSelectedListener(SUSWHTE_ColorPickerSwatch.OnColorSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int[] colors = args.getIntArray("colors");
        // Swatch side in pixels: size 2 on a screen of density 1.5 gives 2 * 24 * 1.5 = 72.
        int side = (int) (args.getInt("size") * 24 * getResources().getDisplayMetrics().density);
        LinearLayout rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            // A new row starts at every multiple of columns, so 12 colours in 5 columns give rows
            // of 5, 5 and 2.
            if (i % args.getInt("columns") == 0) {
                row = new LinearLayout(getActivity());
                rows.addView(row);
            }
            // Every colour equal to the selected value is marked, so duplicates of it are all
            // marked.
            row.addView(new SUSWHTE_ColorPickerSwatch(getActivity(), colors[i], colors[i] == args.getInt("selected"), this), side, side);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(args.getInt("title")).setView(rows).create();
    }

    /**
     * With no listener set, a tap only closes the dialog.
     */
    @Override
    public void onColorSelected(int color) {
        if (mListener != null) {
            mListener.onColorSelected(color);
        }
        dismiss();
    }
}
