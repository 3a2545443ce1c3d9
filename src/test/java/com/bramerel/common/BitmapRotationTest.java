/*
 * Checks both rotations on a 60x30 white picture with a red top-left block. Each must recycle its
 * input, return a 30x60 bitmap, and move the block to the corner its turn carries it to.
 */
package com.bramerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapRotationTest {
    /** A 60x30 white picture with a red 10x10 block in its top-left corner. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    @Test
    public void rotationsTurnTheCornerAndRecycleTheInput() {
        Bitmap in = picture();
        Bitmap clockwise = new RotateClockwise().rotate(in);
        assertTrue(in.isRecycled());
        assertEquals(30, clockwise.getWidth());
        assertEquals(60, clockwise.getHeight());
        // Turning clockwise sends source pixel (x, y) to (29 - y, x), so the block at x and y 0..9
        // now covers x 20..29, y 0..9: (25, 5) is red and (5, 5) is white.
        assertEquals(Color.RED, clockwise.getPixel(25, 5));
        assertEquals(Color.WHITE, clockwise.getPixel(5, 5));

        in = picture();
        Bitmap counter = new RotateCounterClockwise().rotate(in);
        assertTrue(in.isRecycled());
        assertEquals(30, counter.getWidth());
        assertEquals(60, counter.getHeight());
        // Turning counter-clockwise sends (x, y) to (y, 59 - x), so the block covers x 0..9, y
        // 50..59, and (5, 55) falls inside it.
        assertEquals(Color.RED, counter.getPixel(5, 55));
        assertEquals(Color.WHITE, counter.getPixel(5, 5));
    }
}
