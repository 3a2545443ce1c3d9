// Stand-in for the ads SDK's rewarded video adapter listener.
package com.google.android.gms.ads.b.a;

public interface b {
    void a(a adapter);

    void a(a adapter, com.google.android.gms.ads.b.a_2 item);

    void b(a adapter);

    void c(a adapter);

    void d(a adapter);

    void e(a adapter);

    void f(a adapter);

    void a(a adapter, int errorCode);
}
