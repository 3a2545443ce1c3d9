/*
 * Instantiates by reflection the class named in the server parameters' field a, once in each of
 * two request methods that take different listener types, keeping the result in field a or b. On
 * failure the listener gets INTERNAL_ERROR; on success the parameters' field b is handed to the
 * extras when present, and a b or a_2 object is constructed from this object and the listener. The
 * remaining methods report the extras and parameter classes and return null for the view.
 */
package com.google.a.a.b;

import android.app.Activity;
import android.support.v4.app.m;
import android.view.View;

import com.google.a.a.d;
import com.google.a.a.e;
import com.google.a.a.f;
import com.google.a.a.g;
import com.google.a.a.h;

public final class a implements d, f {

    private m.a b;

    private m.a a;

    final class a_2 implements android.support.v4.content.c.a {

        public a_2(a adapter, g interstitialListener) {
        }
    }

    @Override
    public final void a(e bannerListener,
                        Activity activity,
                        h mediationServerParameters,
                        com.google.a.b adSize,
                        com.a.a.b.a mediationAdRequest,
                        android.support.v4.content.c.a customEventExtras) {
        // The casts throw ClassCastException unless the caller passes c parameters and either null
        // extras or extras of the class a() reports.
        c customEventServerParameters = (c) mediationServerParameters;
        com.google.android.gms.ads.a.a.e extras = (com.google.android.gms.ads.a.a.e) customEventExtras;
        this.a = a(customEventServerParameters.a);
        if (a == null) {
            bannerListener.a(com.google.a_2.a.INTERNAL_ERROR);
        } else {
            if (extras != null) {
                extras.a(customEventServerParameters.b);
            }
            new b(this, bannerListener);
        }
    }

    @Override
    public final void a(g mediationInterstitialListener,
                        Activity activity,
                        h mediationServerParameters,
                        com.a.a.b.a mediationAdRequest,
                        android.support.v4.content.c.a customEventExtras) {
        c customEventServerParameters = (c) mediationServerParameters;
        com.google.android.gms.ads.a.a.e extras = (com.google.android.gms.ads.a.a.e) customEventExtras;
        this.b = a(customEventServerParameters.a);
        if (b == null) {
            mediationInterstitialListener.b(com.google.a_2.a.INTERNAL_ERROR);
        } else {
            if (extras != null) {
                extras.a(customEventServerParameters.b);
            }
            new a_2(this, mediationInterstitialListener);
        }
    }

    /**
     * Catches any Throwable, including a missing class or a failing constructor, logs it and
     * returns null; the unchecked cast is only checked where the result is assigned.
     */
    private static <T> T a(String className) {
        Object object;
        try {
            object = Class.forName(className).newInstance();
        } catch (Throwable throwable) {
            String message = String.valueOf(throwable.getMessage());
            // Capacity 46 is the length of the two literal pieces of the message, 44 plus 2.
            android.support.v4.app.D.e.d((new StringBuilder(46 + String.valueOf(className).length() + message.length())).append("Could not instantiate custom event adapter: ").append(className).append(". ").append(message).toString());
            object = null;
        }
        return (T) object;
    }

    @Override
    public final Class<com.google.android.gms.ads.a.a.e> a() {
        return com.google.android.gms.ads.a.a.e.class;
    }

    @Override
    public final Class<c> b() {
        return c.class;
    }

    @Override
    public final View c() {
        return null;
    }
}
