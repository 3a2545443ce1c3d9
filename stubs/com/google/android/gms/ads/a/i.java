// Stand-in for the ads SDK's native mapper base.
package com.google.android.gms.ads.a;

import android.view.View;

public abstract class i {
    private boolean a;

    private boolean b;

    public final void a(boolean value) {
        a = value;
    }

    public final void b(boolean value) {
        b = value;
    }

    public void a(View view) {
    }
}
