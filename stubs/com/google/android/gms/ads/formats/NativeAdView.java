// Stand-in for the ads SDK's native ad view: it keeps the ad it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public a b;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(a ad) {
        b = ad;
    }
}
