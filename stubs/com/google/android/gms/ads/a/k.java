// Stand-in for the ads SDK's content-ad mapper: each value is kept in a public field.
package com.google.android.gms.ads.a;

import com.google.android.gms.ads.formats.a;

import java.util.List;

public abstract class k extends i {
    public String a;

    public String b;

    public String c;

    public String d;

    public List<a.a_2> e;

    public a.a_2 f;

    public final void d(String value) {
        d = value;
    }

    public final void a(List<a.a_2> values) {
        e = values;
    }

    public final void b(String value) {
        b = value;
    }

    public final void a(a.a_2 value) {
        f = value;
    }

    public final void c(String value) {
        c = value;
    }

    public final void a(String value) {
        a = value;
    }
}
