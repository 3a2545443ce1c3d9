// Stand-in for the ads SDK's ad request: the builder's values are kept in public fields.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class c {
    public final Date b;

    public final int d;

    public final Set<String> e;

    public final Location f;

    public final Set<String> g;

    public final Boolean h;

    public final boolean i;

    public final Map<Class<?>, Bundle> j;

    private c(a builder) {
        b = builder.b;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
        i = builder.i;
        j = builder.j;
    }

    public static class a {
        private Date b;

        private int d;

        private final Set<String> e = new HashSet<String>();

        private Location f;

        private final Set<String> g = new HashSet<String>();

        private Boolean h;

        private boolean i;

        private final Map<Class<?>, Bundle> j = new HashMap<Class<?>, Bundle>();

        public a a(Date birthday) {
            b = birthday;
            return this;
        }

        public a a(int gender) {
            d = gender;
            return this;
        }

        public a a(String keyword) {
            e.add(keyword);
            return this;
        }

        public a a(Location location) {
            f = location;
            return this;
        }

        public a b(String testDevice) {
            g.add(testDevice);
            return this;
        }

        public a b(boolean childDirected) {
            h = childDirected;
            return this;
        }

        public a a(boolean designedForFamilies) {
            i = designedForFamilies;
            return this;
        }

        public a a(Class<?> adapterClass, Bundle extras) {
            j.put(adapterClass, extras);
            return this;
        }

        public c a() {
            return new c(this);
        }
    }
}
