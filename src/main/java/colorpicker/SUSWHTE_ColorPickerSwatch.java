/*
 * Draws one colour as a centred disc and, when checked, a contrasting dot inside it. A click
 * reports the colour to the listener given at construction, which must not be null.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** One colour of the picker as a disc; the selected one has a dot. */
public class SUSWHTE_ColorPickerSwatch extends View implements View.OnClickListener {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final int mColor;
    private final boolean mChecked;
    private final OnColorSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SUSWHTE_ColorPickerSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        mColor = color;
        mChecked = checked;
        mListener = listener;
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc radius is 40% of the shorter side, for example 19.2 px in a 48-px square, which
        // leaves a margin; the dot's radius is a third of that.
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        mPaint.setColor(mColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        if (mChecked) {
            // Colours with luminance above 0.5 get a black dot and darker ones a white dot, so the
            // mark stays visible.
            mPaint.setColor(Color.luminance(mColor) > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius / 3, mPaint);
        }
    }

    @Override
    public void onClick(View view) {
        mListener.onColorSelected(mColor);
    }
}
