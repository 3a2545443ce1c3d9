// Stand-in for the ads SDK's concrete mediation adapter, which hands on the network extras.
package com.google.a.a.a;

import android.os.Bundle;

public final class a extends com.google.a.a.a_2 {
    @Override
    protected Bundle a(Bundle networkExtras, Bundle serverParameters) {
        return networkExtras != null ? networkExtras : new Bundle();
    }
}
