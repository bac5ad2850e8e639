// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

/** A pending ad result. */
public interface rt {
    boolean l();

    void c(Throwable error);

    void d(boolean success);
}
