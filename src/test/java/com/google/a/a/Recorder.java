/*
 * Stands in for every listener an adapter might be given, since it implements four listener
 * interfaces at once. Each callback passes a readable name, with any int code written into it, to
 * call. call appends that name to calls and the callback's object argument, or null, to got. The
 * lists therefore line up index by index, so a test can pair calls.get(i) with got.get(i).
 */
package com.google.a.a;

import com.google.android.gms.ads.a.i;

import java.util.ArrayList;
import java.util.List;

/** Plays the ads SDK's listeners: records each call it gets, in order. */
public class Recorder implements com.google.android.gms.ads.a.d, com.google.android.gms.ads.a.f,
        com.google.android.gms.ads.a.h, com.google.android.gms.ads.b.a.b {
    public final List<String> calls = new ArrayList<String>();
    public final List<Object> got = new ArrayList<Object>();

    /**
     * Both appends happen together, which keeps the two lists the same length.
     */
    private void call(String name, Object value) {
        calls.add(name);
        got.add(value);
    }

    public void a() { call("a()", null); }
    /**
     * Writing the code into the name keeps a(3), b(3) and c(3) apart as strings.
     */
    public void a(int code) { call("a(" + code + ")", null); }
    public void b() { call("b()", null); }
    public void c() { call("c()", null); }
    public void d() { call("d()", null); }
    public void e() { call("e()", null); }
    public void f() { call("f()", null); }
    public void b(int code) { call("b(" + code + ")", null); }
    public void h() { call("h()", null); }
    public void j() { call("j()", null); }
    public void l() { call("l()", null); }
    public void m() { call("m()", null); }
    /**
     * Only this callback and the ones taking an adapter put an object into got. Of those, the
     * adapter-and-item callback records the item rather than the adapter.
     */
    public void a(i mapper) { call("a(mapper)", mapper); }
    public void c(int code) { call("c(" + code + ")", null); }
    public void g() { call("g()", null); }
    public void i() { call("i()", null); }
    public void k() { call("k()", null); }
    public void n() { call("n()", null); }
    public void a(com.google.android.gms.ads.b.a.a adapter) { call("a(adapter)", adapter); }
    public void a(com.google.android.gms.ads.b.a.a adapter, com.google.android.gms.ads.b.a_2 item) { call("a(adapter, item)", item); }
    public void b(com.google.android.gms.ads.b.a.a adapter) { call("b(adapter)", adapter); }
    public void c(com.google.android.gms.ads.b.a.a adapter) { call("c(adapter)", adapter); }
    public void d(com.google.android.gms.ads.b.a.a adapter) { call("d(adapter)", adapter); }
    public void e(com.google.android.gms.ads.b.a.a adapter) { call("e(adapter)", adapter); }
    public void f(com.google.android.gms.ads.b.a.a adapter) { call("f(adapter)", adapter); }
    /**
     * got receives the adapter here; the code is kept only in the name.
     */
    public void a(com.google.android.gms.ads.b.a.a adapter, int code) { call("a(adapter, " + code + ")", adapter); }
}
