// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

/** Client flag keys. */
public final class u7 {
    public static final r7 J4 = new r7("J4");
    public static final r7 I0 = new r7("I0");
}
