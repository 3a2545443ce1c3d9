// Stand-in for the ads SDK's native ad loader. There is no ad server here, so each load fails with
// no fill (3).
package com.google.android.gms.ads;

import android.content.Context;

public class b_2 {
    public final String e;

    public final a_2 f;

    public final com.google.android.gms.ads.formats.b g;

    public final com.google.android.gms.ads.formats.c.a h;

    public final com.google.android.gms.ads.formats.d.a i;

    public c j;

    private b_2(a builder) {
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
        i = builder.i;
    }

    /**
     * The listener hears of the failure before this returns, unlike the SDK, whose loads run in
     * the background and report back later.
     */
    public void a(c request) {
        j = request;
        if (f != null) {
            f.a(3);
        }
    }

    public static class a {
        private final String e;

        private a_2 f;

        private com.google.android.gms.ads.formats.b g;

        private com.google.android.gms.ads.formats.c.a h;

        private com.google.android.gms.ads.formats.d.a i;

        public a(Context context, String unitId) {
            e = unitId;
        }

        public a a(a_2 listener) {
            f = listener;
            return this;
        }

        public a a(com.google.android.gms.ads.formats.b options) {
            g = options;
            return this;
        }

        public a a(com.google.android.gms.ads.formats.c.a handler) {
            h = handler;
            return this;
        }

        public a a(com.google.android.gms.ads.formats.d.a handler) {
            i = handler;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
