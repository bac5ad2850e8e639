// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A background start-up task of the ads client (does nothing here). */
public final class s_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Context context;

    public s_2(Object owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
