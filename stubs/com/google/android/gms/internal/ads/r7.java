// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

/** A client flag key. */
public final class r7 {
    public final String name;

    public r7(String name) {
        this.name = name;
    }
}
