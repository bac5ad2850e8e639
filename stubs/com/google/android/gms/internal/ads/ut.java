// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

/** Dispatcher of ad results. */
public interface ut {
    void a(rt result);

    void h();
}
