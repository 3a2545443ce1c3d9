// Stand-in for the ads SDK's reward item.
package com.google.android.gms.ads.b;

public class a_2 {
}
