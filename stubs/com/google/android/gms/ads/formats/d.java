// Stand-in for the ads SDK's content ad.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class d extends a {
    public abstract CharSequence b();

    public abstract CharSequence c();

    public abstract CharSequence d();

    public abstract CharSequence e();

    public abstract List<a_2> f();

    public abstract a_2 g();

    public interface a {
        void a(d ad);
    }
}
