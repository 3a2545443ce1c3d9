// Stand-in for the ads SDK's old interstitial listener.
package com.google.a.a;

public interface g {
    void b(com.google.a_2.a errorCode);
}
