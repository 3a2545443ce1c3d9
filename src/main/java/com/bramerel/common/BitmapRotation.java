/*
 * Rotates a bitmap about its centre by the degrees a subclass sets, with filtering; on
 * OutOfMemoryError the input comes back unrotated.
 */
package com.bramerel.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public abstract class BitmapRotation {

    protected int degrees;

    public Bitmap rotate(Bitmap bitmapIn) {
        Bitmap bitmapOut = bitmapIn;

        Matrix matrix = new Matrix();
        matrix.setRotate(this.degrees, bitmapIn.getWidth() / 2f, bitmapIn.getHeight() / 2f);
        try {
            bitmapOut = Bitmap.createBitmap(bitmapIn, 0, 0, bitmapIn.getWidth(), bitmapIn.getHeight(), matrix, true);
            // Recycles the input only when a distinct bitmap came back, so the returned bitmap is
            // never the recycled one.
            if (bitmapIn != bitmapOut) {
                bitmapIn.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmapOut;
    }
}
