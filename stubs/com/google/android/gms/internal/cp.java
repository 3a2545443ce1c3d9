// Stand-in for the ads SDK's adapter marker.
package com.google.android.gms.internal;

public interface cp {
}
