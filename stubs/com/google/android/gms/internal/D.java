// Stand-in for the ads SDK's listener marker.
package com.google.android.gms.internal;

public interface D {
}
