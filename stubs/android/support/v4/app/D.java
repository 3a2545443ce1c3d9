// Stand-in for the ads SDK's logger: warnings and errors go to android.util.Log.
package android.support.v4.app;

import android.util.Log;

public final class D {
    public static final class e {
        public static void a(String message) {
            Log.w("Ads", message);
        }

        public static void d(String message) {
            Log.e("Ads", message);
        }
    }
}
