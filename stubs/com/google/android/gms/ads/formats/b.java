// Stand-in for the ads SDK's native ad options: the builder's values are kept in public fields.
package com.google.android.gms.ads.formats;

public class b {
    public final boolean c;

    public final int d;

    public final boolean e;

    public final int f;

    public final com.google.android.gms.ads.f g;

    private b(a builder) {
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
    }

    public static class a {
        private boolean c;

        private int d;

        private boolean e;

        private int f;

        private com.google.android.gms.ads.f g;

        public a b(boolean value) {
            c = value;
            return this;
        }

        public a b(int value) {
            d = value;
            return this;
        }

        public a a(boolean value) {
            e = value;
            return this;
        }

        public a a(int adChoicesPlacement) {
            f = adChoicesPlacement;
            return this;
        }

        public a a(com.google.android.gms.ads.f videoOptions) {
            g = videoOptions;
            return this;
        }

        public b a() {
            return new b(this);
        }
    }
}
