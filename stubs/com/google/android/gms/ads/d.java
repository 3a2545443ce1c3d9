// Stand-in for the ads SDK's ad size.
package com.google.android.gms.ads;

public class d {
    private final int e;

    private final int f;

    public d(int width, int height) {
        e = width;
        f = height;
    }

    public int b() {
        return e;
    }

    public int a() {
        return f;
    }
}
