// Stand-in for the ads SDK's native ad, with its image type.
package com.google.android.gms.ads.formats;

public abstract class a {
    public abstract static class a_2 {
    }
}
