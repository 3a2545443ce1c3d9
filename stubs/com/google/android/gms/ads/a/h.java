// Stand-in for the ads SDK's native listener.
package com.google.android.gms.ads.a;

public interface h {
    void a(i mapper);

    void c(int errorCode);

    void g();

    void i();

    void k();

    void n();
}
