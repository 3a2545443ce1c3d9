// Stand-in for the ads SDK's native-options values, kept in public fields.
package com.google.android.gms.internal;

public class aE {
    public final int a;

    public final boolean b;

    public final int c;

    public final boolean d;

    public final int e;

    public final g f;

    public aE(int version, boolean b, int c, boolean d, int e, g f) {
        this.a = version;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static class g {
        public final boolean b;

        public g(boolean b) {
            this.b = b;
        }
    }
}
