// Stand-in for the ads SDK's app-install ad.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class c extends a {
    public abstract CharSequence b();

    public abstract CharSequence c();

    public abstract CharSequence d();

    public abstract a_2 e();

    public abstract List<a_2> f();

    public abstract CharSequence g();

    public abstract Double h();

    public abstract CharSequence i();

    public abstract com.a.a.c.d j();

    public interface a {
        void a(c ad);
    }
}
