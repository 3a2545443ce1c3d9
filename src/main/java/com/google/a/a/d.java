/*
 * Deprecated adapter interface extending c: a(...) takes a listener, activity, server parameters,
 * size, request and extra parameters, and c() returns a View.
 */
package com.google.a.a;

import android.app.Activity;
import android.view.View;

import com.google.a.b;

@Deprecated
public abstract interface d<ADDITIONAL_PARAMETERS extends android.support.v4.content.c.a
        , SERVER_PARAMETERS extends h> extends c<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS>
{
  public abstract void a(e listener, Activity activity, SERVER_PARAMETERS parameters, b adSize, com.a.a.b.a adRequest, ADDITIONAL_PARAMETERS additionalParameters);
  public abstract View c();
}
