/*
 * Immutable single-flag value made through the nested builder a: the flag starts false, a(boolean)
 * sets it and returns the builder, and a() copies it into a new f.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.bC;

@bC
public final class f {

    private f(a builder) {
        a = builder.a;
    }

    public static final class a {

        private boolean a = false;

        public final a a(boolean value) {
            this.a = value;
            return this;
        }

        public final f a() {
            return new f(this);
        }
    }

    private final boolean a;

    public final boolean a() {
        return a;
    }
}
