// Stand-in for the ads SDK's rewarded video listener.
package com.google.android.gms.ads.b;

public interface b {
    void a();

    void a(a_2 item);

    void b();

    void c();

    void d();

    void e();

    void a(int errorCode);
}
