// Stand-in for the ads SDK's custom-event banner bridge, shaped like a.a_2.
package com.google.a.a.b;

final class b implements android.support.v4.content.c.a {

    public b(a adapter, com.google.a.a.e bannerListener) {
    }
}
