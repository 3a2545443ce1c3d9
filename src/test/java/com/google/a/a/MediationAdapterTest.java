/*
 * Calls the concrete adapter com.google.a.a.a.a through its banner, interstitial, native and
 * rewarded-video paths. Each test checks the ad objects and requests it builds, read from public
 * fields or through reflection, and the order of callbacks a Recorder captures. Every load passes
 * the same server bundle, and the tests expect its unit to reach the object built.
 */
package com.google.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a.l;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.internal.aE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Plays the ads SDK: calls the concrete adapter as the SDK does and listens with a Recorder. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final com.google.a.a.a.a adapter = new com.google.a.a.a.a();

    /**
     * The unit travels under the key "pubid", and each test expects "unit-1" on the ad object it
     * inspects.
     */
    private static Bundle server() {
        Bundle server = new Bundle();
        server.putString("pubid", "unit-1");
        return server;
    }

    /**
     * All values are null, zero or false except the three each test chooses: the child-directed
     * int, the options and the format list.
     */
    private static l unset(int childDirected, aE options, List<String> formats) {
        return new l(null, 0, null, null, false, childDirected, options, formats, false);
    }

    /** What the adapter holds in one of its private fields, as the SDK would see it act. */
    private Object held(String field) throws Exception {
        // getDeclaredField sees only fields declared by a_2 itself, so the lookup names that
        // class; setAccessible opens the private field for reading.
        java.lang.reflect.Field f = a_2.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(adapter);
    }

    @Test
    public void bannerCopiesOnlySetValuesAndBridgesItsListener() throws Exception {
        // The loads in the loop below pass false as l's last argument and expect request.g empty
        // even with this setting still in place.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Date birthday = new Date(0);
        Location place = new Location("test");
        Bundle extras = new Bundle();
        Recorder listener = new Recorder();
        adapter.a(context, listener, server(), new com.google.android.gms.ads.d(320, 50),
                new l(birthday, 2, Collections.singleton("xmas"), place, true, 1, null, null, true), extras);
        // The banner keeps its size as e (width from b(), height from a()), its unit as f and its
        // request as h.
        AdView banner = (AdView) adapter.a();
        assertEquals(320, banner.e.b());
        assertEquals(50, banner.e.a());
        assertEquals("unit-1", banner.f);
        com.google.android.gms.ads.c request = banner.h;
        assertSame(birthday, request.b);
        assertEquals(2, request.d);
        assertEquals(Collections.singleton("xmas"), request.e);
        assertSame(place, request.f);
        assertEquals(Collections.singleton("device-1"), request.g);
        // Child-directed 1 becomes Boolean.TRUE; the loop below expects -1 to give null and 0 to
        // give FALSE.
        assertEquals(Boolean.TRUE, request.h);
        assertTrue(request.i);
        // The extras are filed in request.j under the adapter's own class.
        assertSame(extras, request.j.get(com.google.a.a.a.a.class));
        // The load alone has already reported a(3), before any ad event fires.
        assertEquals(Arrays.asList("a(3)"), listener.calls);

        banner.g.a();
        banner.g.b();
        banner.g.c();
        banner.g.d();
        banner.g.e();
        // Firing g's a, b, c, d, e in that order gives a(), c(), b(), d(), e(), so g's b and c
        // reach the listener swapped.
        assertEquals(Arrays.asList("a(3)", "a()", "c()", "b()", "d()", "e()"), listener.calls);

        int[] childDirected = {-1, 0};
        Boolean[] expected = {null, Boolean.FALSE};
        for (int i = 0; i < 2; i++) {
            adapter.a(context, listener, server(), new com.google.android.gms.ads.d(1, 1), unset(childDirected[i], null, null), null);
            request = ((AdView) adapter.a()).h;
            assertNull(request.b);
            assertEquals(0, request.d);
            assertTrue(request.e.isEmpty());
            assertNull(request.f);
            assertTrue(request.g.isEmpty());
            assertEquals(expected[i], request.h);
            // Null extras still leave an empty bundle under the adapter's class.
            assertEquals(0, request.j.get(com.google.a.a.a.a.class).size());
        }

        // d() clears the banner, so a() returns null; e() and f() must still run without throwing
        // afterwards.
        adapter.e();
        adapter.f();
        adapter.d();
        assertNull(adapter.a());
        adapter.e();
        adapter.f();
    }

    @Test
    public void interstitialLoadsWithItsUnitAndShows() throws Exception {
        Recorder listener = new Recorder();
        // Recorder implements every listener interface, so the cast is what selects the
        // interstitial overload of a(...).
        adapter.a(context, (com.google.android.gms.ads.a.f) listener, server(), unset(-1, null, null), null);
        com.google.android.gms.ads.e interstitial = (com.google.android.gms.ads.e) held("b");
        assertEquals("unit-1", interstitial.f);
        assertNotNull(interstitial.j);
        // b(3) is the interstitial's load report, as a(3) was the banner's.
        assertEquals(Arrays.asList("b(3)"), listener.calls);
        adapter.g();
    }

    /**
     * Star rating, store and price come from the arguments so the null cases can be built; the
     * other texts are fixed.
     */
    private static com.google.android.gms.ads.formats.c installAd(Double stars, String store, String price) {
        return new com.google.android.gms.ads.formats.c() {
            public CharSequence b() { return "body"; }
            public CharSequence c() { return "install"; }
            public CharSequence d() { return "headline"; }
            public a_2 e() { return null; }
            public List<a_2> f() { return Collections.emptyList(); }
            public CharSequence g() { return price; }
            public Double h() { return stars; }
            public CharSequence i() { return store; }
            public com.a.a.c.d j() { return null; }
        };
    }

    private static com.google.android.gms.ads.formats.d contentAd(com.google.android.gms.ads.formats.a.a_2 logo) {
        return new com.google.android.gms.ads.formats.d() {
            public CharSequence b() { return "advertiser"; }
            public CharSequence c() { return "body"; }
            public CharSequence d() { return "visit"; }
            public CharSequence e() { return "headline"; }
            public List<a_2> f() { return Collections.emptyList(); }
            public a_2 g() { return logo; }
        };
    }

    @Test
    public void nativeLoadsTheRequestedFormatsAndMapsTheirAds() throws Exception {
        Recorder listener = new Recorder();
        // Formats "1" and "2" request both native kinds. With the options present, loader.g is
        // built and its g reports the true flag given to aE.g.
        adapter.a(context, (com.google.android.gms.ads.a.h) listener, server(), unset(-1, new aE(3, true, 2, true, 1, new aE.g(true)), Arrays.asList("1", "2")), null);
        com.google.android.gms.ads.b_2 loader = (com.google.android.gms.ads.b_2) held("c");
        assertEquals("unit-1", loader.e);
        assertTrue(loader.g.g.a());
        assertNotNull(loader.h);
        assertNotNull(loader.i);
        assertEquals(Arrays.asList("c(3)"), listener.calls);

        com.google.android.gms.ads.formats.c full = installAd(4.5, "store", "free");
        // Each delivered ad reaches the listener's a(mapper), so got holds the load's null at
        // index 0 and then the mapped ads in delivery order, from index 1.
        loader.h.a(full);
        com.google.android.gms.ads.a.j install = (com.google.android.gms.ads.a.j) listener.got.get(1);
        assertEquals("headline", install.f());
        assertEquals("body", install.d());
        assertEquals("install", install.e());
        assertEquals(4.5, install.j(), 0);
        assertEquals("store", install.k());
        assertEquals("free", install.i());
        loader.h.a(installAd(null, null, null));
        install = (com.google.android.gms.ads.a.j) listener.got.get(2);
        // A null rating maps to 0, while a null store and price stay null.
        assertEquals(0, install.j(), 0);
        assertNull(install.k());
        assertNull(install.i());

        com.google.android.gms.ads.formats.a.a_2 logo = new com.google.android.gms.ads.formats.a.a_2() { };
        loader.i.a(contentAd(logo));
        loader.i.a(contentAd(null));
        com.google.android.gms.ads.a.k content = (com.google.android.gms.ads.a.k) listener.got.get(3);
        assertEquals(Arrays.asList("headline", "body", "visit", "advertiser"),
                Arrays.asList(content.d, content.b, content.c, content.a));
        assertSame(logo, content.f);
        assertNull(((com.google.android.gms.ads.a.k) listener.got.get(4)).f);

        // Binding the install mapper to a plain View changes nothing checked. Binding the content
        // mapper to a NativeAdView sets its b, and a later install bind to the same view replaces
        // it with the install ad full.
        NativeAdView adView = new NativeAdView(context);
        install.a(new View(context));
        content.a(adView);
        assertNotNull(adView.b);
        ((com.google.android.gms.ads.a.j) listener.got.get(1)).a(adView);
        assertSame(full, adView.b);

        // Requesting only "1" leaves g and the install listener h null but sets the content
        // listener i, so "1" names the content kind.
        adapter.a(context, (com.google.android.gms.ads.a.h) listener, server(), unset(-1, null, Collections.singletonList("1")), null);
        loader = (com.google.android.gms.ads.b_2) held("c");
        assertNull(loader.g);
        assertNull(loader.h);
        assertNotNull(loader.i);
    }

    @Test
    public void rewardedVideoLoadsOnlyAfterInitialize() throws Exception {
        Recorder listener = new Recorder();
        // Before initialization a load stores nothing in field e and only logs the quoted message.
        assertFalse(adapter.c());
        adapter.a(unset(-1, null, null), server(), null);
        assertNull(held("e"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("AdMobAdapter.loadAd called before initialize.")));

        // Initialization keeps the application context, not the passed one, in field d, and
        // reports e(adapter).
        adapter.a(context, listener);
        assertSame(context.getApplicationContext(), held("d"));
        assertEquals(Arrays.asList("e(adapter)"), listener.calls);
        assertTrue(adapter.c());
        adapter.a(unset(-1, null, null), server(), null);
        // After initialization, the same load reports a(adapter, 3), with the adapter itself
        // recorded in got.
        assertEquals(Arrays.asList("e(adapter)", "a(adapter, 3)"), listener.calls);
        assertSame(adapter, listener.got.get(1));
        adapter.h();
        // The capabilities bundle reports 1.
        assertEquals(1, adapter.b().getInt("capabilities"));
    }
}
