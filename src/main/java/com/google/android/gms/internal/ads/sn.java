package com.google.android.gms.internal.ads;

import androidx.media3.datasource.HttpDataSource;

/** The default request properties of an HTTP data source (media3 HttpDataSource.RequestProperties). */
public final class sn {
    public final HttpDataSource.RequestProperties properties = new HttpDataSource.RequestProperties();
}
