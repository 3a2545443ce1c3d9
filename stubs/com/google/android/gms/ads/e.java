// Stand-in for the ads SDK's interstitial ad. There is no ad server here, so each load fails with
// no fill (3); show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class e {
    public String f;

    public a_2 g;

    public com.google.android.gms.ads.b.b h;

    public boolean i;

    public c j;

    public e(Context context) {
    }

    public void a(String unitId) {
        f = unitId;
    }

    public void a(a_2 listener) {
        g = listener;
    }

    public void a(com.google.android.gms.ads.b.b listener) {
        h = listener;
    }

    public void a(boolean flag) {
        i = flag;
    }

    public void a(c request) {
        j = request;
        if (g != null) {
            g.a(3);
        }
        if (h != null) {
            h.a(3);
        }
    }

    public void d() {
    }
}
