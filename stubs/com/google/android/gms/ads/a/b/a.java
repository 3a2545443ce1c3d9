// Stand-in for the ads SDK's adapter-info builder.
package com.google.android.gms.ads.a.b;

import android.os.Bundle;

public class a {
    private int b;

    public a a(int capabilities) {
        b = capabilities;
        return this;
    }

    public Bundle a() {
        Bundle info = new Bundle();
        info.putInt("capabilities", b);
        return info;
    }
}
