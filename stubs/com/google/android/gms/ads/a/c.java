// Stand-in for the ads SDK's banner adapter interface.
package com.google.android.gms.ads.a;

import android.view.View;

public interface c {
    View a();
}
