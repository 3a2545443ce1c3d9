/*
 * Builds l directly and reads its getters back. h() is checked to turn aE into native options
 * according to aE's version, and i() and j() to report whether format "2" or "1" was requested. A
 * null options value or format list gives null options and false for both formats.
 */
package com.google.android.gms.ads.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.android.gms.ads.formats.b;
import com.google.android.gms.internal.aE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RequestValuesTest {
    private static l with(aE options, List<String> formats) {
        return new l(null, 0, null, null, false, -1, options, formats, false);
    }

    @Test
    public void gettersReturnTheirOwnArguments() {
        Date date = new Date(5);
        Set<String> keywords = Collections.singleton("k");
        Location location = new Location("test");
        // For these arguments a() to d() must return the first four values, e() false, f() true
        // and g() the child-directed 1.
        l values = new l(date, 2, keywords, location, true, 1, null, null, false);
        assertSame(date, values.a());
        assertEquals(2, values.b());
        assertSame(keywords, values.c());
        assertSame(location, values.d());
        assertFalse(values.e());
        assertTrue(values.f());
        assertEquals(1, values.g());
    }

    @Test
    public void nativeOptionsFollowTheVersion() {
        // Null options give null, not empty, native options.
        assertNull(with(null, null).h());
        // Version 1 leaves the adChoices value at 0, while versions 2 and 3 copy 7. Only version 3
        // with a non-null video option turns g on; version 2 with one, and version 3 without, do
        // not.
        int[] versions = {1, 2, 3, 3};
        int[] adChoices = {0, 7, 7, 7};
        for (int i = 0; i < versions.length; i++) {
            aE.g video = i == 3 ? null : new aE.g(true);
            b options = with(new aE(versions[i], true, 4, true, 7, video), null).h();
            assertTrue(options.c);
            assertEquals(4, options.d);
            assertTrue(options.e);
            assertEquals(adChoices[i], options.f);
            assertEquals(i == 2, options.g != null && options.g.a());
        }
    }

    @Test
    public void formatsAreAskedForByTheirNumber() {
        // Each format number answers only its own getter: "2" sets i() and "1" sets j().
        assertTrue(with(null, Arrays.asList("2")).i());
        assertFalse(with(null, Arrays.asList("2")).j());
        assertTrue(with(null, Arrays.asList("1")).j());
        assertFalse(with(null, Arrays.asList("1")).i());
        assertFalse(with(null, null).i());
        assertFalse(with(null, null).j());
    }
}
