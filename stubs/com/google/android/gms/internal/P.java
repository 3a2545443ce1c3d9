// Stand-in for the ads SDK's device helper: the device id is its ANDROID_ID.
package com.google.android.gms.internal;

import android.content.Context;
import android.provider.Settings;

public final class P {
    private static final P b = new P();

    public static P a() {
        return b;
    }

    public String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
