/*
 * Robolectric tests that drive the screens as a user would. Each test builds an activity, taps
 * views through click, and checks the intents started, the results, the dialogs and the rendered
 * pixels. Screens are chained by hand: an intent captured with next is passed into start, and
 * results come back through receiveResult.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SUSWHTE_AppTest {

    /**
     * setup runs the activity through create, start and resume, so its views are laid out and can
     * be drawn.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idling first runs work posted earlier, such as layout; idling afterwards lets work posted by
     * the click, such as a dialog dismissal, finish before the assertions.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Renders the view into a new bitmap of its size and reads one ARGB pixel, so the check covers
     * what onDraw actually paints.
     */
    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * i * 2 % 3 gives 0, 2 and 1, which are ACTION_DOWN, ACTION_MOVE and ACTION_UP, at x = 10, 105
     * and 200. The stroke is therefore a horizontal line at height y that crosses x = 100.
     */
    static void stroke(View view, int y) {
        for (int i = 0; i < 3; i++) { // down, move, up
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i * 2 % 3, 10 + 95 * i, y, 0));
        }
    }

    /** Taps a swatch of the open colour dialog; the current colour's swatch is marked. */
    static void pick(int index, int current) {
        // Assumes five swatches per row, so index 8 is in row 1, column 3.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        View marked = ((ViewGroup) rows.getChildAt(current / 5)).getChildAt(current % 5);
        // The two pixels differ only where a dot is drawn. In a 48-px swatch the disc radius is
        // 19.2 and the dot's radius is 6.4, so (24,12), 12 px from the centre, shows the disc and
        // (24,24) shows the dot.
        assertNotEquals(pixel(marked, 24, 12), pixel(marked, 24, 24));
        click(((ViewGroup) rows.getChildAt(index / 5)).getChildAt(index % 5));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startOpensEditor() {
        SUSWHTE_MainActivity main = start(SUSWHTE_MainActivity.class, null);
        click(main.findViewById(R.id.btnstart));
        assertEquals(SUSWHTE_EditImageActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void stickerIsReturnedAndShownBackReturnsNothing() throws Exception {
        SUSWHTE_EditImageActivity edit = start(SUSWHTE_EditImageActivity.class, null);
        String[] names = edit.getAssets().list("Sticker");
        // Pass 0 taps the second sticker and pass 1 presses back, so the frame must end with
        // exactly one layer, holding the decoded second asset.
        for (int pass = 0; pass < 2; pass++) {
            click(edit.findViewById(R.id.btnsticker));
            Intent request = next(edit);
            SUSWHTE_StickerActivity sticker = start(SUSWHTE_StickerActivity.class, request);
            RecyclerView list = sticker.findViewById(R.id.recycler_viewsticker);
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(names.length, list.getChildCount());
            click(pass == 0 ? list.getChildAt(1) : sticker.findViewById(R.id.btnback));
            // The sticker screen's own result code is passed back, so the back press adds no layer
            // only if it does not report RESULT_OK.
            shadowOf(edit).receiveResult(request, shadowOf(sticker).getResultCode(), new Intent());
        }
        FrameLayout frame = edit.findViewById(R.id.frame);
        assertEquals(1, frame.getChildCount());
        Bitmap shown = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(edit.getAssets().open("Sticker/" + names[1]))));
    }

    @Test
    public void strokesUndoRedo() {
        SUSWHTE_PaintDraw paint = start(SUSWHTE_PaintDraw.class, null);
        View view = paint.mDrawingView, undo = paint.mUndoButton, redo = paint.mRedoButton;
        stroke(view, 50);
        stroke(view, 100);
        click(undo);
        // The second line at y = 100 is undone while the first at y = 50 stays.
        assertEquals(Color.WHITE, pixel(view, 100, 100));
        assertEquals(Color.BLACK, pixel(view, 100, 50));
        click(redo);
        assertEquals(Color.BLACK, pixel(view, 100, 100));
        click(undo);
        stroke(view, 150); // a new stroke drops what was undone
        click(redo);
        assertEquals(Color.WHITE, pixel(view, 100, 100));
    }

    @Test
    public void colourDialogsSetPaintAndFill() {
        SUSWHTE_PaintDraw paint = start(SUSWHTE_PaintDraw.class, null);
        stroke(paint.mDrawingView, 50);
        click(paint.mColorButton);
        // Swatch 8 is marked as the current paint colour and swatch 0 is picked; in the fill
        // dialog, 9 is current and 5 is picked.
        pick(0, 8);
        click(paint.mFillBackgroundButton);
        pick(5, 9);
        stroke(paint.mDrawingView, 100);
        // The first line stays black because each stroke keeps the paint it began with. The new
        // line is red, and the empty row at y = 150 shows the blue fill.
        assertEquals(Color.BLACK, pixel(paint.mDrawingView, 100, 50));
        assertEquals(Color.RED, pixel(paint.mDrawingView, 100, 100));
        assertEquals(Color.BLUE, pixel(paint.mDrawingView, 100, 150));
    }

    @Test
    public void strokeWidthChooser() {
        SUSWHTE_PaintDraw paint = start(SUSWHTE_PaintDraw.class, null);
        click(paint.mStrokeButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar seek = (SeekBar) shadowOf(dialog).getView();
        // The width seek bar runs from 0 to 50 and starts at 10.
        assertEquals(50, seek.getMax());
        assertEquals(10, seek.getProgress());
        seek.setProgress(40);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        stroke(paint.mDrawingView, 50);
        // Taking progress as a width in pixels, a line at y = 50 reaches y = 65 only if its width
        // is over 30. This passes for 40 and would not for the starting 10.
        assertEquals(Color.BLACK, pixel(paint.mDrawingView, 100, 65));
    }

    @Test
    public void backgroundRowTogglesAndPictureShows() {
        SUSWHTE_PaintDraw paint = start(SUSWHTE_PaintDraw.class, null);
        // Each tap on main_color_bg switches the lin row between visible and invisible.
        click(paint.main_color_bg);
        assertEquals(View.VISIBLE, paint.lin.getVisibility());
        click(paint.main_color_bg);
        assertEquals(View.INVISIBLE, paint.lin.getVisibility());
        click(paint.recyclerView.getChildAt(1));
        Bitmap p1 = BitmapFactory.decodeResource(paint.getResources(), R.drawable.p1);
        // After the second background is chosen, the canvas shows that drawable's top-left colour
        // at (100, 100).
        assertEquals(p1.getPixel(0, 0), pixel(paint.mDrawingView, 100, 100));
    }

    @Test
    public void doneReturnsDrawingBackDoesNot() {
        SUSWHTE_PaintDraw paint = start(SUSWHTE_PaintDraw.class, null);
        stroke(paint.mDrawingView, 50);
        click(paint.btndone);
        // Done reports RESULT_OK and leaves the drawing, including the line at y = 50, in
        // SUSWHTE_Util.bmpsticker. On a fresh screen, the back button finishes without RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
        assertEquals(Color.BLACK, SUSWHTE_Util.bmpsticker.getPixel(100, 50));
        paint = start(SUSWHTE_PaintDraw.class, null);
        click(paint.btnback);
        assertTrue(paint.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(paint).getResultCode());
    }

    @Test
    public void saveShareDeleteAndBack() {
        SUSWHTE_EditImageActivity edit = start(SUSWHTE_EditImageActivity.class, null);
        click(edit.findViewById(R.id.btndraw));
        // The drawing screen is not run: a 1x1 red bitmap is put in the shared field as if it had
        // returned, so the saved PNG's centre must be red.
        SUSWHTE_Util.bmpsticker = Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(next(edit), Activity.RESULT_OK, new Intent());
        click(edit.findViewById(R.id.btnsave));
        Intent open = next(edit);
        File file = new File(open.getStringExtra("path"));
        Bitmap png = BitmapFactory.decodeFile(file.getPath());
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));

        SUSWHTE_SaveImage save = start(SUSWHTE_SaveImage.class, open);
        assertTrue(png.sameAs(((BitmapDrawable) save.saveimage.getDrawable()).getBitmap()));
        click(save.share);
        // Sharing starts a chooser; the wrapped send intent carries the file URI and a text ending
        // in the package name.
        Intent send = next(save).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(save.getPackageName()));

        click(save.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btnno));
        // Answering no closes the dialog and keeps the file; answering yes deletes the file and
        // opens the main screen.
        assertFalse(dialog.isShowing() || !file.exists());
        click(save.delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnyes));
        assertFalse(file.exists());
        assertEquals(SUSWHTE_MainActivity.class.getName(), next(save).getComponent().getClassName());

        click(save.btnback1);
        Intent back = next(save);
        assertEquals(SUSWHTE_MainActivity.class.getName(), back.getComponent().getClassName());
        // Back opens the main screen with FLAG_ACTIVITY_CLEAR_TASK set and finishes the save
        // screen.
        assertNotEquals(0, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(save.isFinishing());
    }
}
