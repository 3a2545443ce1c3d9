// Stand-in for the ads SDK's marker annotation.
package com.google.android.gms.internal;

public @interface bC {
}
