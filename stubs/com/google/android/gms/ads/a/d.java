// Stand-in for the ads SDK's banner listener.
package com.google.android.gms.ads.a;

public interface d {
    void a();

    void a(int errorCode);

    void b();

    void c();

    void d();

    void e();
}
