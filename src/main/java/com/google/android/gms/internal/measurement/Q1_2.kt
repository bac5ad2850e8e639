package com.google.android.gms.internal.measurement

import android.net.Uri
import java.util.UUID

/** media3 MediaItem.DrmConfiguration.Builder's two read fields: a is the licence URI, e the scheme UUID. */
class Q1_2 {
    @JvmField var a: Uri? = null
    @JvmField var e: UUID? = null
}
