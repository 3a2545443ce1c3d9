package com.google.android.gms.common.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One item on the frame editor's canvas. Each setter keeps its own copy of the matrix it is given,
 * and each getter returns the one it holds, so a().postTranslate(...) moves the item.
 */
public final class c {
    public Bitmap a_4;

    private Matrix a;

    private Matrix b;

    private Matrix c;

    private int d;

    private boolean e;

    public c(Bitmap bitmap) {
        a_4 = bitmap;
    }

    /**
     * The current transform; null until set. Drawing and the hit test use it.
     */
    public final Matrix a() {
        return a;
    }

    public final void a(Matrix matrix) {
        a = new Matrix(matrix);
    }

    /**
     * The placement, which the hit test falls back to.
     */
    public final Matrix b() {
        return b;
    }

    public final void b(Matrix matrix) {
        b = new Matrix(matrix);
    }

    /**
     * The base that each drag or pinch starts from.
     */
    public final Matrix c() {
        return c;
    }

    public final void c(Matrix matrix) {
        c = new Matrix(matrix);
    }

    public final int d() {
        return d;
    }

    public final void a(int index) {
        d = index;
    }

    /**
     * Whether the item has been touched.
     */
    public final boolean e() {
        return e;
    }

    public final void a(boolean touched) {
        e = touched;
    }
}
