/*
 * Adapts mediation requests into ads SDK calls for banner, interstitial, native and
 * listener-driven loads. Each load path turns requestConfig, network extras and server parameters
 * into one request through the private builder, then gives it to a freshly built SDK object kept
 * in a field. Callbacks come back through the nested bridges c, d, e and the anonymous g, each of
 * which maps every callback onto a method of the matching listener. The initializer that stores d
 * and f must run before the listener-driven load, and d() releases all the held objects.
 */
package com.google.a.a;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.D;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a.j;
import com.google.android.gms.ads.a.k;
import com.google.android.gms.ads.a.l;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.internal.P;
import com.google.android.gms.internal.bC;
import com.google.android.gms.internal.cp;

import java.util.Date;
import java.util.Set;

/**
 * Abstract adapter that fills ads SDK objects from mediation calls: an AdView in a, objects in b
 * and e, and a loader in c. Subclasses supply network extras.
 */
@bC
public abstract class a_2
  implements com.google.android.gms.ads.a.c, com.google.android.gms.ads.a.g, com.google.android.gms.ads.b.a.a, cp
{
  /**
   * Application context stored by the initializer. Together with f it gates the listener-driven
   * load, which also builds its object on this context.
   */
  private Context d;
  private AdView a;
  private com.google.android.gms.ads.e b;
  private com.google.android.gms.ads.e e;
  private com.google.android.gms.ads.b_2 c;
  /**
   * Set only by the initializer, so c() reports whether initialization has happened.
   */
  private com.google.android.gms.ads.b.a.b f;
  /**
   * Forwards every callback to f with this adapter. The first a() callback also drops e, so the
   * next load must build a new one.
   */
  private com.google.android.gms.ads.b.b g = new com.google.android.gms.ads.b.b()
  {
    public final void a()
    {
      a_2.this.f.a(a_2.this);
      a_2.this.e = null;
    }

        public final void a(com.google.android.gms.ads.b.a_2 item) {
            a_2.this.f.a(a_2.this, item);
        }

    public final void c()
    {
      a_2.this.f.c(a_2.this);
    }

        public final void d() {
            a_2.this.f.d(a_2.this);
        }

    public final void e()
    {
      // Callback e() is forwarded as f.f(). The initializer is the only caller of f.e().
      a_2.this.f.f(a_2.this);
    }

    public final void b() {
      a_2.this.f.b(a_2.this);
    }

    public final void a(int errorCode)
    {
      a_2.this.f.a(a_2.this, errorCode);
    }
  };

  /**
   * Subclasses build this bundle from both inputs. The request builder attaches it under the class
   * com.google.a.a.a.a.
   */
  protected abstract Bundle a(Bundle networkExtras, Bundle serverParameters);

  /**
   * The "pubid" value serves as the ad unit id for the banner and for both e-typed objects.
   * Bundle.getString returns null when the key is absent.
   */
  public String a(Bundle serverParameters)
  {
    return serverParameters.getString("pubid");
  }

  /**
   * Copies only the fields that are set: the birthday and location when non-null, the gender when
   * nonzero, and each keyword in turn. Example for the g() branch: -1 leaves that flag unset, 1
   * passes true, and any other value, such as 0, passes false.
   */
  private com.google.android.gms.ads.c a(Context context, com.google.android.gms.ads.a.a_2 requestConfig, Bundle networkExtras, Bundle serverParameters)
  {
    com.google.android.gms.ads.c.a builder = new com.google.android.gms.ads.c.a();
    Date birthday = requestConfig.a();
    if (birthday != null) {
      builder.a(birthday);
    }
    int gender = requestConfig.b();
    if (gender != 0) {
      builder.a(gender);
    }
    Set<String> keywords = requestConfig.c();
    if (keywords != null) {
      for (String keyword : keywords)
        builder.a(keyword);
    }
    Location location = requestConfig.d();
    if (location != null) {
      builder.a(location);
    }
      if (requestConfig.f()) {
      // Adds the value returned by P.a().a(context) through builder.b, but only when f() is true.
      builder.b(P.a().a(context));
    }
      if (requestConfig.g() != -1) {
      builder.b(requestConfig.g() == 1);
    }
      // Unlike the fields above, e() is always passed.
      builder.a(requestConfig.e());
    builder.a(com.google.a.a.a.a.class, a(networkExtras, serverParameters));
    return builder.a();
  }
  /**
   * A single bridge e acts as the ad listener and, when i() or j() is true, as the handler for
   * format c or d. The path reads "pubid" directly rather than through a(Bundle), so a subclass
   * override of a(Bundle) does not affect it.
   */
  public final void a(Context context, com.google.android.gms.ads.a.h nativeListener, Bundle serverParameters, l requestConfig, Bundle networkExtras) {
    e listenerBridge = new e(this, nativeListener);
    String publisherId = serverParameters.getString("pubid");
    com.google.android.gms.ads.b_2.a builder = new com.google.android.gms.ads.b_2.a(context, publisherId).a((com.google.android.gms.ads.a_2) listenerBridge);
    com.google.android.gms.ads.formats.b nativeOptions = requestConfig.h();
    if (nativeOptions != null) {
      builder.a(nativeOptions);
    }
      if (requestConfig.i()) {
        builder.a((com.google.android.gms.ads.formats.c.a) listenerBridge);
    }
      if (requestConfig.j()) {
        builder.a((com.google.android.gms.ads.formats.d.a) listenerBridge);
    }
      // The loader is kept in c before the request goes out, so d() can release it later.
      c = builder.a();
      c.a(a(context, requestConfig, networkExtras, serverParameters));
      }

  /**
   * Returns the view built by the banner method. It is null before that method runs or after d().
   */
  @Override
  public final View a() {
      return a;
      }
        
    // Interstitial ads
  public final void a(Context context, com.google.android.gms.ads.a.f interstitialListener, Bundle serverParameters, com.google.android.gms.ads.a.a_2 requestConfig, Bundle networkExtras) {
    // Each call replaces b with a new object. g() later acts on whichever object was built last.
    b = new com.google.android.gms.ads.e(context);
    b.a(a(serverParameters));
    b.a(new d(this, interstitialListener));
    b.a(a(context, requestConfig, networkExtras, serverParameters));
      }
  
	// Banner ads
  public final void a(Context context, com.google.android.gms.ads.a.d bannerListener, Bundle serverParameters, com.google.android.gms.ads.d adSize, com.google.android.gms.ads.a.a_2 requestConfig, Bundle networkExtras) {
    a = new AdView(context);
    // Builds a new size object from adSize.b() and adSize.a() rather than reusing adSize itself.
    a.setAdSize(new com.google.android.gms.ads.d(adSize.b(), adSize.a()));
    a.setAdUnitId(a(serverParameters));
    a.setAdListener(new c(this, bannerListener));
    a.a(a(context, requestConfig, networkExtras, serverParameters));
      }

    
  public final void a(Context context, com.google.android.gms.ads.b.a.b listener) {
    // Keeps the application context instead of the caller's context, then reports to the listener
    // through f.e(this).
    this.d = context.getApplicationContext();
    this.f = listener;
    this.f.e(this);
  }

  public final void a(com.google.android.gms.ads.a.a_2 requestConfig, Bundle serverParameters, Bundle networkExtras)
  {
    // Both fields are set only by the initializer. Without it the call logs a message and returns
    // without telling the listener anything.
    if ((d == null) || (f == null)) {
      D.e.a("AdMobAdapter.loadAd called before initialize.");
      return;
    }

    e = new com.google.android.gms.ads.e(d);
    // e.a(true) is set on the new object before its unit id, listener g and request.
    e.a(true);
    e.a(a(serverParameters));
    e.a(g);
    e.a(a(d, requestConfig, networkExtras, serverParameters));
  }

  public final Bundle b()
  {
    // Returns a new bundle built with a(1) on each call.
    return new com.google.android.gms.ads.a.b.a().a(1).a();
  }

  public final boolean c()
  {
    return f != null;
  }

  public final void d()
  {
    // Only the banner gets a.a() before it is released. b, c and e are simply dropped, so a()
    // returns null until the next banner load.
    if (a != null) {
      a.a();
      a = null;
    }
    if (b != null) {
      b = null;
    }
    if (c != null) {
      c = null;
    }
    if (e != null)
      e = null;
  }

  public final void e()
  {
    // Forwards to the banner only when one exists, otherwise does nothing; f() works the same way.
    if (a != null)
      a.c();
  }

  public final void f()
  {
    if (a != null)
      a.d();
  }

  /**
   * g() and h() dereference b and e without a null check, so each needs a matching earlier load.
   */
  public final void g()
  {
    b.d();
  }

  public final void h()
  {
    this.e.d();
  }

    /**
     * Bridges banner callbacks to listener d. Note that b() calls b.c() and c() calls b.b().
     */
    static final class c extends com.google.android.gms.ads.a_2 implements com.google.android.gms.internal.D {
    private com.google.android.gms.ads.a.d b;
    private a_2 a;

    public c(a_2 adapter, com.google.android.gms.ads.a.d listener){
      this.a = adapter;
      this.b = listener;
        }

    public final void a()
    {
      b.a();
    }

    public final void a(int errorCode) {
      b.a(errorCode);
        }

    public final void b() {
      b.c();
        }

    public final void c() {
      b.b();
        }

    public final void d() {
      b.d();
        }

    public final void e() {
      b.e();
        }
    }

    /**
     * Bridges interstitial callbacks to listener f: a() to f(), a(int) to b(int), b() to j(), c()
     * to h(), d() to l(), e() to m().
     */
    static final class d extends com.google.android.gms.ads.a_2 implements com.google.android.gms.internal.D {
        private com.google.android.gms.ads.a.f b;
        private a_2 a;

        public d(a_2 adapter, com.google.android.gms.ads.a.f listener) {
      this.a = adapter;
      this.b = listener;
    }

    public final void a() {
      b.f();
        }

    public final void a(int errorCode) {
      b.b(errorCode);
        }

    public final void b() {
      b.j();
        }

    public final void c() {
      b.h();
        }

    public final void d() {
      b.l();
        }

    public final void e() {
      b.m();
        }
    }

    /**
     * Bridges native callbacks to listener h, wrapping each loaded ad in a_2.a or a_2.b first. d()
     * makes no listener call.
     */
    static final class e extends com.google.android.gms.ads.a_2 implements com.google.android.gms.ads.formats.c.a, com.google.android.gms.ads.formats.d.a, com.google.android.gms.internal.D {
        private com.google.android.gms.ads.a.h b;
        private a_2 a;
        
        public e(a_2 adapter, com.google.android.gms.ads.a.h listener){
      this.a = adapter;
      this.b = listener;
    }

        public final void d() {
        }
        
      public final void a(com.google.android.gms.ads.formats.c ad) {
        this.b.a(new a_2.a(ad));
    }

        public final void a(com.google.android.gms.ads.formats.d ad) {
        this.b.a(new a_2.b(ad));
    }

    public final void a()
    {
      b.g();
    }

    public final void a(int errorCode) {
      b.c(errorCode);
        }

    public final void b() {
      b.k();
        }

    public final void c() {
      b.i();
        }

    public final void e() {
      b.n();
        }
    }
    
  /**
   * Copies a format d ad into mapper k: text fields through toString, the image from g() only when
   * non-null, and both flags set to true.
   */
  static final class b extends k {
    private final com.google.android.gms.ads.formats.d a;
    
    public b(com.google.android.gms.ads.formats.d ad){
      this.a = ad;
      d(ad.e().toString());
      a(ad.f());
      b(ad.c().toString());
      
            if (ad.g() != null) {
        a(ad.g());
      }

      c(ad.d().toString());
      a(ad.b().toString());
      b(true);
      a(true);
    }

        /**
         * Attaches the wrapped ad only when the view is a NativeAdView; any other view is left
         * untouched.
         */
        @Override
        public final void a(View view) {
      if ((view instanceof NativeAdView))
        ((NativeAdView)view).setNativeAd(this.a);
    }
  }

  /**
   * Copies a format c ad into mapper j, adding h() as a double, i() and g() only when each is
   * non-null.
   */
  static final class a extends j {
    private final com.google.android.gms.ads.formats.c a;
    
    public a(com.google.android.gms.ads.formats.c ad) {
      this.a = ad;
      c(ad.d().toString());
      a(ad.f());
      a(ad.b().toString());
      a(ad.e());
      b(ad.c().toString());
      
            if (ad.h() != null) {
        a(ad.h().doubleValue());
      }
      
            if (ad.i() != null) {
        e(ad.i().toString());
      }
      
            if (ad.g() != null) {
        d(ad.g().toString());
      }
      b(true);
      a(true);
      
      // ad.j() is passed last, after both flags are set.
      a(ad.j());
    }

        @Override
        public final void a(View view) {
      if ((view instanceof NativeAdView))
        ((NativeAdView)view).setNativeAd(this.a);
    }
  }
}
