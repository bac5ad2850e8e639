// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

import adclient.ErrorInfo;

/** An ad-load failure event. */
public final class po {
    public final int a;
    public final ErrorInfo b;

    public po(int code, ErrorInfo error) {
        this.a = code;
        this.b = error;
    }
}
