// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

/** A future's callback: B on failure, i on success. */
public interface Kx {
    void B(Throwable error);

    void i(Object value);
}
