// Stand-in for the ads SDK's banner view. There is no ad server here, so each load fails with no
// fill (3).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public d e;

    public String f;

    public a_2 g;

    public c h;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(d size) {
        e = size;
    }

    public void setAdUnitId(String unitId) {
        f = unitId;
    }

    public void setAdListener(a_2 listener) {
        g = listener;
    }

    public void a(c request) {
        h = request;
        if (g != null) {
            g.a(3);
        }
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
