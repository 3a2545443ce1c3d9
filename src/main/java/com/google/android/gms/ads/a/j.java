/*
 * Mutable record of ad values: each private field has one setter and one getter, and setters
 * overwrite without checks, storing references such as the list as given.
 */
package com.google.android.gms.ads.a;

import com.google.android.gms.ads.formats.a;

import java.util.List;

public abstract class j extends i {
    public final void a(double value) {
        this.e = value;
    }

    public final void a(com.a.a.c.d value) {
        this.i = value;
    }

    public final void a(a.a_2 value) {
        this.h = value;
    }

    /**
     * Setter and getter names do not match by letter: String setters a, b, c, d and e pair with
     * getters d, e, f, i and k; the list pairs with h, a_2 with g, the double with j and
     * com.a.a.c.d with l.
     */
    public final void a(String value) {
        this.c = value;
    }

    public final void a(List<a.a_2> values) {
        this.b = values;
    }

    public final void b(String value) {
        this.d = value;
    }

    public final void c(String value) {
        this.a = value;
    }

    public final void d(String value) {
        this.g = value;
    }

    public final void e(String value) {
        this.f = value;
    }

    public final String d() {
        return c;
    }

    public final String e() {
        return d;
    }

    public final String f() {
        return a;
    }

    public final a.a_2 g() {
        return h;
    }

    public final List<a.a_2> h() {
        return b;
    }

    public final String i() {
        return g;
    }

    public final double j() {
        return e;
    }

    public final String k() {
        return f;
    }

    public final com.a.a.c.d l() {
        return i;
    }

    private String a;

    private List<a.a_2> b;

    private String c;

    private String d;

    private double e;

    private String f;

    private String g;

    private a.a_2 h;

    private com.a.a.c.d i;
}
