/*
 * Lays a CropImageView out at 400x400, then changes its crop with touch drags and reads each crop
 * back through getCroppedBitmap. It checks the starting inset, corner resizing with clamping and a
 * minimum size, moving the whole crop, reset, and drawing with no bitmap. Setup draws once after
 * layout, and drag draws again after its down, move and up, before any crop is read.
 */
package com.bramerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/**
 * An 800x600 picture in a 400x400 view is shown at half size in (0,50)-(400,350). Each pixel's
 * colour encodes its own position, so a cropped bitmap tells where it was cut.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {
    private static final Rect IMAGE = new Rect(0, 50, 400, 350);
    private CropImageView view;

    @Before
    public void showPicture() {
        int[] pixels = new int[800 * 600];
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) {
                // Red holds x mod 256 and blue holds y mod 256. Green packs the high bits as (x >>
                // 8) + 4 * (y >> 8); with x under 800 and y under 600 these are at most 3 and 2,
                // so green stays within 0..11.
                pixels[y * 800 + x] = Color.rgb(x & 0xff, (x >> 8) + 4 * (y >> 8), y & 0xff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded bitmap keeps every encoded colour exactly.
        Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setBitmap(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        draw();
    }

    private void draw() {
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    /** The crop in view pixels, read back from the cropped bitmap's first pixel and size. */
    private Rect crop() {
        Bitmap cropped = view.getCroppedBitmap();
        int first = cropped.getPixel(0, 0);
        // Inverts the colour code: x = red + 256 * (green % 4) and y = blue + 256 * (green / 4).
        // For example rgb(100, 0, 100) gives image pixel (100, 100).
        int x = Color.red(first) + 256 * (Color.green(first) % 4);
        int y = Color.blue(first) + 256 * (Color.green(first) / 4);
        // Halving and shifting down by 50 turns image pixels into view pixels, so a 600x400 cut at
        // (100, 100) reads as Rect(50, 100, 350, 300).
        return new Rect(x / 2, y / 2 + 50, (x + cropped.getWidth()) / 2, (y + cropped.getHeight()) / 2 + 50);
    }

    private void drag(int fromX, int fromY, int toX, int toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        draw();
    }

    @Test
    public void cropStartsInsetAndCutsThePixelsUnderIt() {
        // The crop starts 50 view pixels in from each side of IMAGE, which is 600x400 in picture
        // pixels.
        assertEquals(new Rect(50, 100, 350, 300), crop());
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(600, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
        assertEquals(Color.rgb(100, 0, 100), cropped.getPixel(0, 0));
        // View pixel (199, 299) of the cut is image pixel (299, 399), whose high bits are 1 and 1,
        // so green is 1 + 4 = 5.
        assertEquals(Color.rgb(299 & 0xff, 1 + 4 * (399 >> 8), 399 & 0xff), cropped.getPixel(199, 299));
    }

    @Test
    public void cornersResizeWithinTheImageAndNoSmallerThanTheMinimum() {
        // Dragging a corner beyond the picture clamps it to IMAGE's edge, here the top-left (0,
        // 50).
        drag(50, 100, -100, 0);
        assertEquals(new Rect(0, 50, 350, 300), crop());
        drag(350, 300, 500, 500);
        assertEquals(IMAGE, crop());
        // Pulling the top-right corner past the opposite sides leaves a 36x36 crop held at the
        // bottom-left corner, the minimum size as read back.
        drag(400, 50, -500, 1000);
        assertEquals(new Rect(0, 314, 36, 350), crop());
        // At the minimum, the bottom-left corner no longer moves in either direction.
        drag(0, 350, 1000, -1000);
        assertEquals(new Rect(0, 314, 36, 350), crop());

        view.reset();
        draw();
        // Shrinking from the bottom-right keeps the top-left fixed at (50, 100), and the opposite
        // corner then cannot be pushed past the minimum.
        drag(350, 300, 0, 0);
        assertEquals(new Rect(50, 100, 86, 136), crop());
        drag(50, 100, 1000, 1000);
        assertEquals(new Rect(50, 100, 86, 136), crop());
    }

    @Test
    public void dragInsideMovesTheCropWithinTheImage() {
        drag(200, 200, 230, 220);
        assertEquals(new Rect(80, 120, 380, 320), crop());
        // A move of (800, -1200) is clamped at the right and top edges, and the crop keeps its
        // 300x200 size.
        drag(200, 200, 1000, -1000);
        assertEquals(new Rect(100, 50, 400, 250), crop());

        view.reset();
        draw();
        assertEquals(new Rect(50, 100, 350, 300), crop());
    }

    @Test
    public void drawingBeforeSetBitmapThrows() {
        CropImageView empty = new CropImageView(RuntimeEnvironment.getApplication());
        empty.layout(0, 0, 100, 100);
        // Layout without measure is enough to reach draw, which is expected to refuse to run
        // before setBitmap.
        assertThrows(IllegalStateException.class,
                () -> empty.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))));
    }
}
