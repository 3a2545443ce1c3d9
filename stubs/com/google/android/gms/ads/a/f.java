// Stand-in for the ads SDK's interstitial listener.
package com.google.android.gms.ads.a;

public interface f {
    void f();

    void b(int errorCode);

    void h();

    void j();

    void l();

    void m();
}
