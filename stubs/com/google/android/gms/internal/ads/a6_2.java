// Stand-in for a Google Mobile Ads internal (Mobile Ads is not served); only what media.adaptive.ComponentHolder names.
package com.google.android.gms.internal.ads;

import binder.RemoteConnection;

/** A remote ads service connection. */
public abstract class a6_2 implements RemoteConnection {
}
