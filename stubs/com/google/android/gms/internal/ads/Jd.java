// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

/** Receiver of ad events. */
public interface Jd {
    void c(po event);
}
