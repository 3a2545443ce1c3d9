// Stand-in for the ads SDK's rewarded video adapter marker.
package com.google.android.gms.ads.b.a;

public interface a {
}
