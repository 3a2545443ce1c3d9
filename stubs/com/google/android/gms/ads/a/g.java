// Stand-in for the ads SDK's interstitial adapter marker.
package com.google.android.gms.ads.a;

public interface g {
}
