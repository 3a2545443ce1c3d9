package com.google.android.gms.ads;

import com.google.android.gms.internal.bC;

@bC
public final class f {

    /**
     * Copies the builder's flag, so changing the builder afterwards does not affect this instance.
     */
    private f(a builder) {
        a_4 = builder.a;
    }

    public static final class a {

        /**
         * Stays false unless the setter is called.
         */
        private boolean a = false;

        public final a a(boolean value) {
            this.a = value;
            return this;
        }

        public final f a() {
            return new f(this);
        }
    }

    private final boolean a_4;

    public final boolean a() {
        return a_4;
    }
}
