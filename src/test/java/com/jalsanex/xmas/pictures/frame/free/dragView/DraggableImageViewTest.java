/*
 * Opens BackChangerActivity under Robolectric and drives its DraggableImageView with touch events,
 * then checks the results in item matrices and drawn pixels. It covers which frame is shown, where
 * added items are placed, which item a touch grabs, how drags and pinches set an item's a(), how
 * replacing and blank-inserting keep a position, and when the background is invalidated.
 */
package com.jalsanex.xmas.pictures.frame.free.dragView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.c;
import com.jalsanex.xmas.pictures.frame.free.BackChangerActivity;
import com.jalsanex.xmas.pictures.frame.free.R;
import com.jalsanex.xmas.pictures.frame.free.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraggableImageViewTest {
    private BackChangerActivity screen;
    private DraggableImageView canvas;
    private RectF frame;

    /** Opens the editor, draws it once and returns the shown frame's rectangle. */
    private void open(Intent intent) {
        screen = Robolectric.buildActivity(BackChangerActivity.class, intent).setup().get();
        // Idling the main looper runs anything the activity posted during setup before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        canvas = screen.findViewById(R.id.canvasImage);
        draw();
        // The drawable's own bounds, mapped through the image matrix, give where the frame appears
        // in view pixels; item placement is checked against its top-left.
        frame = new RectF(0, 0, canvas.getDrawable().getIntrinsicWidth(), canvas.getDrawable().getIntrinsicHeight());
        canvas.getImageMatrix().mapRect(frame);
    }

    private Bitmap draw() {
        Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shot));
        return shot;
    }

    /**
     * A 40x40 solid item, so a single pixel shows which item is drawn on top at a point.
     */
    private static c item(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new c(bitmap);
    }

    /**
     * Each x, y pair becomes one pointer with ids 0, 1 and so on, all sent in a single event.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /**
     * Decodes the frame resource directly, so its corner pixel can be compared with the bitmap the
     * view shows.
     */
    private static int framePixel(int index) {
        Bitmap frame = BitmapFactory.decodeResource(org.robolectric.RuntimeEnvironment.getApplication().getResources(),
                AppConstants.frameResIds[index]);
        return frame.getPixel(0, 0);
    }

    @Test
    public void showsTheChosenFrameOrTheFirst() {
        // Index 5 picks that frame; a null intent leaves the extra absent, so index 0 applies.
        open(new Intent().putExtra("frame", 5));
        assertEquals(framePixel(5), ((BitmapDrawable) canvas.getDrawable()).getBitmap().getPixel(0, 0));
        open(null);
        assertEquals(framePixel(0), ((BitmapDrawable) canvas.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void addedItemsAreHitLastFirstAndDraggedFromTheirBase() {
        open(null);
        c first = item(Color.RED);
        c second = item(Color.BLUE);
        // addItem returns indices in adding order, and each new item gets a pure translation to
        // the frame's top-left.
        assertEquals(0, canvas.addItem(first));
        assertEquals(1, canvas.addItem(second));
        Matrix placed = new Matrix();
        placed.setTranslate(frame.left, frame.top);
        assertArrayEquals(values(placed), values(second.a()), 0.001f);
        // The later item is drawn over the earlier one.
        assertEquals(Color.BLUE, draw().getPixel((int) frame.left + 5, (int) frame.top + 5));

        // Both items lie under the finger: the last one moves, by the whole offset and no more.
        float x = frame.left + 10, y = frame.top + 10;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 10, y + 5);
        // Moves of (10, 5) then (30, 20) leave a translation of exactly (30, 20), not (40, 25),
        // because each move is measured from the touch-down point.
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        placed.postTranslate(30, 20);
        assertArrayEquals(values(placed), values(second.a()), 0.001f);
        assertEquals(frame.left, values(first.a())[Matrix.MTRANS_X], 0.001f);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        Bitmap shot = draw();
        assertEquals(Color.RED, shot.getPixel((int) frame.left + 5, (int) frame.top + 5));
        // The blue item now spans left+30..left+70 and top+20..top+60, so red shows at +5 and blue
        // at +45, +35.
        assertEquals(Color.BLUE, shot.getPixel((int) frame.left + 45, (int) frame.top + 35));
    }

    @Test
    public void pinchScalesAboutTheMidpointAndTurnsByTheFingersAngle() {
        open(null);
        c only = item(Color.GREEN);
        canvas.addItem(only);
        Matrix expected = new Matrix(only.a());
        float x = frame.left, y = frame.top;
        touch(MotionEvent.ACTION_DOWN, x + 10, y + 20);
        // The second pointer's index is shifted into the action, as the framework encodes it for
        // POINTER_DOWN.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + 10, y + 20, x + 30, y + 20);
        touch(MotionEvent.ACTION_MOVE, x, y + 20, x + 40, y + 20);
        // The fingers go from 20 to 40 pixels apart about the midpoint (x + 20, y + 20), so the
        // scale is 2. Both stay level, so there is no turn.
        expected.postScale(2, 2, x + 20, y + 20);
        assertArrayEquals(values(expected), values(only.a()), 0.001f);

        // Fingers now 40 px apart on a vertical line: scale 2, and the angle goes from 180 to -90.
        touch(MotionEvent.ACTION_MOVE, x + 20, y, x + 20, y + 40);
        // Rebuilt from the base placement rather than the last result. The 2x scale about (x + 20,
        // y + 20) maps the item to x-20..x+60, y-20..y+60, centred at (x + 20, y + 20). The turn
        // of -90 - 180 = -270 degrees is made about that centre.
        expected.setTranslate(x, y);
        expected.postScale(2, 2, x + 20, y + 20);
        RectF bounds = new RectF(0, 0, 40, 40);
        expected.mapRect(bounds);
        expected.postRotate(-90 - 180, bounds.centerX(), bounds.centerY());
        assertArrayEquals(values(expected), values(only.a()), 0.001f);
    }

    @Test
    public void replaceAndBlankKeepTheItemsPlace() {
        open(null);
        c old = item(Color.RED);
        canvas.addItem(old);
        c ignored = item(Color.YELLOW);
        canvas.replaceItemAt(ignored, 1);
        // Index 1 does not exist yet, so the item is expected to be left alone and never given a
        // matrix.
        assertNull(ignored.a());

        c fresh = item(Color.BLUE);
        canvas.replaceItemAt(fresh, 0);
        // The replacement takes over the old item's transform, so it shows blue in the same place.
        assertArrayEquals(values(old.a()), values(fresh.a()), 0.001f);
        int x = (int) frame.left + 5, y = (int) frame.top + 5;
        assertEquals(Color.BLUE, draw().getPixel(x, y));

        canvas.setActiveBitmap();
        // With nothing selected, inserting a blank returns -1.
        assertEquals(-1, canvas.insertBlankAtSelection());
        canvas.addItem(item(Color.RED));
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The touch selects the red item added at index 1. The blank goes in at that index, and
        // the blue item underneath shows again.
        assertEquals(1, canvas.insertBlankAtSelection());
        assertEquals(Color.BLUE, draw().getPixel(x, y));
    }

    @Test
    public void liftingTheFingerRedrawsTheBackground() {
        open(null);
        canvas.addItem(item(Color.RED));
        View background = screen.findViewById(R.id.backgroundImage);
        // The flag is cleared after setup, so only touch handling can set it. A touch-down must
        // leave the background alone, and lifting the finger must invalidate it.
        shadowOf(background).clearWasInvalidated();
        touch(MotionEvent.ACTION_DOWN, frame.left + 1, frame.top + 1);
        assertFalse(shadowOf(background).wasInvalidated());
        touch(MotionEvent.ACTION_UP, frame.left + 1, frame.top + 1);
        assertTrue(shadowOf(background).wasInvalidated());
    }
}
