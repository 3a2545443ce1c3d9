/*
 * Quarter-turn clockwise rotation: sets degrees to 90, then runs the shared rotation.
 */
package com.bramerel.common;

import android.graphics.Bitmap;

public final class RotateClockwise extends BitmapRotation {
    @Override
    public final Bitmap rotate(Bitmap bitmapIn) {
        this.degrees = 90;
        return super.rotate(bitmapIn);
    }
}
