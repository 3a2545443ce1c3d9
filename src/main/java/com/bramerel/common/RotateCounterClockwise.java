/*
 * Quarter-turn counter-clockwise rotation: sets degrees to -90, then runs the shared rotation.
 */
package com.bramerel.common;

import android.graphics.Bitmap;

public final class RotateCounterClockwise extends BitmapRotation {
    @Override
    public final Bitmap rotate(Bitmap bm) {
        this.degrees = -90;
        return super.rotate(bm);
    }
}
