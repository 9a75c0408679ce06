/*
 * Records each touch gesture as a stroke with its own path and paint, and redraws them in order
 * over a solid fill. A down event starts a stroke and empties the redo list. Later move and up
 * events extend that stroke. Undo and redo move the newest stroke between the drawn list and the
 * undone list, so a redo is possible only until the next stroke begins.
 */
package CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** Draws the finger's strokes over a fill colour that lies over the background drawable. */
public class SUSWHTE_DrawingView extends View {
    /**
     * Each stroke keeps its own Paint, so a later change of colour or width leaves earlier strokes
     * as they were.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * mStrokes is drawn first to last; mUndoneStrokes holds undone strokes with the most recently
     * undone at the end.
     */
    private final ArrayList<Stroke> mStrokes = new ArrayList<>(), mUndoneStrokes = new ArrayList<>();
    private int mBackgroundColor, mPaintColor;
    private float mStrokeWidth;

    public SUSWHTE_DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces View's own colour background without calling super: the colour is kept here and
     * painted by onDraw beneath the strokes.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    /**
     * Takes effect from the next down event, since strokes already drawn keep their own colour;
     * that is why nothing is redrawn here.
     */
    public void setPaintColor(int color) {
        mPaintColor = color;
    }

    public void setPaintStrokeWidth(int width) {
        mStrokeWidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBackgroundColor);
        for (Stroke stroke : mStrokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the down event lets the view receive the move and up events of the
        // same gesture; any other action returns false without a redraw.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Stroke stroke = new Stroke();
                stroke.paint.setStyle(Paint.Style.STROKE);
                stroke.paint.setStrokeCap(Paint.Cap.ROUND);
                stroke.paint.setColor(mPaintColor);
                stroke.paint.setStrokeWidth(mStrokeWidth);
                stroke.path.moveTo(event.getX(), event.getY());
                mStrokes.add(stroke);
                mUndoneStrokes.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                mStrokes.get(mStrokes.size() - 1).path.lineTo(event.getX(), event.getY());
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public void undo() {
        move(mStrokes, mUndoneStrokes);
    }

    public void redo() {
        move(mUndoneStrokes, mStrokes);
    }

    private void move(ArrayList<Stroke> from, ArrayList<Stroke> to) {
        if (!from.isEmpty()) {
            to.add(from.remove(from.size() - 1));
            invalidate();
        }
    }
}
