// Stand-in for the app's ad manager library, which can't be had here. It shows no ads.
package com.adsnetwork.admobmanager;

import android.app.Activity;

public final class AdManager {
    public static void onScreenOpened() {
    }

    public static void showBanner(Activity activity, int containerId, String adUnitId) {
    }
}
