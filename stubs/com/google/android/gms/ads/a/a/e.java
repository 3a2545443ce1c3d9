// Stand-in for the ads SDK's custom-event extras: extras by label.
package com.google.android.gms.ads.a.a;

import java.util.HashMap;
import java.util.Map;

public class e implements android.support.v4.content.c.a {
    public final Map<String, Object> b = new HashMap<String, Object>();

    public Object a(String label) {
        return b.get(label);
    }
}
