// Stand-in for the ads SDK's mediation request.
package com.google.android.gms.ads.a;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface a_2 {
    Date a();

    int b();

    Set<String> c();

    Location d();

    boolean e();

    boolean f();

    int g();
}
