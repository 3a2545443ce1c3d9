// Stand-in for the ads SDK's old banner listener.
package com.google.a.a;

public interface e {
    void a(com.google.a_2.a errorCode);
}
