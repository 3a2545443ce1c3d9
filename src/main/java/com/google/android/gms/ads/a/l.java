/*
 * Immutable set of request values fixed by the constructor and read through the a_2 interface
 * getters, with three derived reads. h() turns the aE options object into a built formats.b, and
 * j() and i() test the format list for the strings "1" and "2".
 */
package com.google.android.gms.ads.a;

import android.location.Location;

import com.google.android.gms.internal.aE;
import com.google.android.gms.internal.bC;

import java.util.Date;
import java.util.List;
import java.util.Set;

@bC
public class l implements a_2 {

    /**
     * Parameters do not map to fields by position: gender is read by b(), childDirected by g(),
     * testing by f() and designedForFamilies by e().
     */
    public l(Date birthday, int gender, Set<String> keywords, Location location,
             boolean testing, int childDirected, aE options,
             List<String> nativeFormats, boolean designedForFamilies) {
        b = birthday;
        h = gender;
        c = keywords;
        e = location;
        d = testing;
        a = childDirected;
        f = options;
        g = nativeFormats;
        i = designedForFamilies;
    }

    @Override
    public Date a() {
        return b;
    }

    @Override
    public int b() {
        return h;
    }

    @Override
    public Set<String> c() {
        return c;
    }

    @Override
    public Location d() {
        return e;
    }

    @Override
    public boolean e() {
        return i;
    }

    @Override
    public boolean f() {
        return d;
    }

    @Override
    public int g() {
        return a;
    }

    /**
     * Returns null without options; otherwise copies f.b, f.c and f.d into the builder, adds f.e
     * only when f.a is at least 2, and adds an f built from f.f.b only when f.a is at least 3 and
     * f.f is set, so an f.a of 2 gives e but no f.
     */
    public com.google.android.gms.ads.formats.b h() {
        com.google.android.gms.ads.formats.b nativeAdOptions = null;
        if (f != null) {
            com.google.android.gms.ads.formats.b.a builder = (new com.google.android.gms.ads.formats.b.a()).b(f.b).b(f.c).a(f.d);
            if (f.a >= 2) {
                builder.a(f.e);
            }
            if (f.a >= 3 && f.f != null) {
                builder.a((new com.google.android.gms.ads.f.a()).a(f.f.b).a());
            }
            nativeAdOptions = builder.a();
        }
        return nativeAdOptions;
    }

    /**
     * A null format list gives false rather than throwing.
     */
    public boolean j() {
        return g != null && g.contains("1");
    }

    public boolean i() {
        return g != null && g.contains("2");
    }

    private final int a;

    private final Date b;

    private final List<String> g;

    private final int h;

    private final Set<String> c;

    private final Location e;

    private final boolean d;

    private final aE f;

    private final boolean i;
}
