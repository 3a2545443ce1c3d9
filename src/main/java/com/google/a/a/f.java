/*
 * Deprecated adapter interface extending c whose single method a(...) takes a listener, activity,
 * server parameters, request and extra parameters.
 */
package com.google.a.a;

import android.app.Activity;

@Deprecated
public abstract interface f<ADDITIONAL_PARAMETERS extends android.support.v4.content.c.a
        , SERVER_PARAMETERS extends h>
  extends c<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS>
{
  public abstract void a(g listener, Activity activity, SERVER_PARAMETERS parameters, com.a.a.b.a adRequest, ADDITIONAL_PARAMETERS additionalParameters);
}
