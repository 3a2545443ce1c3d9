// Stand-in for the ads SDK's old mediation adapter interface.
package com.google.a.a;

public interface c<ADDITIONAL_PARAMETERS extends android.support.v4.content.c.a, SERVER_PARAMETERS extends h> {
    Class<ADDITIONAL_PARAMETERS> a();

    Class<SERVER_PARAMETERS> b();
}
