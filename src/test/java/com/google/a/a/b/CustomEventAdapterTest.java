/*
 * Loads the custom event adapter a as a banner and then as an interstitial, with heard::add as its
 * listener. A class name that cannot be loaded must bring a single INTERNAL_ERROR and the logged
 * message. A loadable class must instead lead to one request for the label "xmas" from the extras.
 * A second test checks the parameter classes a reports and its null view.
 */
package com.google.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.m;

import com.google.android.gms.ads.a.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomEventAdapterTest {
    /**
     * Public, static and empty, so it can be created by name and serves as the loadable event
     * class.
     */
    public static class Event implements m.a {
    }

    private final List<Object> heard = new ArrayList<Object>();

    /** Extras that record the label they are asked for. */
    private final e extras = new e() {
        @Override
        public Object a(String label) {
            heard.add("label " + label);
            return super.a(label);
        }
    };

    private void load(boolean banner, String className) {
        a adapter = new a();
        // The class name is the one to load, and "xmas" is expected back as the label asked of the
        // extras.
        c parameters = new c(className, "xmas");
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        if (banner) {
            adapter.a(heard::add, activity, parameters, new com.google.a.b(), new com.a.a.b.a(), extras);
        } else {
            adapter.a(heard::add, activity, parameters, new com.a.a.b.a(), extras);
        }
    }

    @Test
    public void bothLoadsInstantiateTheNamedEventAndAskForItsLabel() {
        for (boolean banner : new boolean[]{true, false}) {
            heard.clear();
            ShadowLog.clear();
            load(banner, "no.such.Event");
            // No label lookup follows a failed load, so heard holds only the error.
            assertEquals(List.of(com.google.a_2.a.INTERNAL_ERROR), heard);
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(
                    "Could not instantiate custom event adapter: no.such.Event. no.such.Event")));

            heard.clear();
            load(banner, Event.class.getName());
            assertEquals(List.of("label xmas"), heard);
        }
    }

    @Test
    public void namesItsParameterClassesAndHasNoView() {
        a adapter = new a();
        assertEquals(e.class, adapter.a());
        assertEquals(c.class, adapter.b());
        assertNull(adapter.c());
    }
}
