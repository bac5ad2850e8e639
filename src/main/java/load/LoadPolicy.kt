package load

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** media3's default load-error policy (the flag only marks the default). */
fun LoadPolicy(custom: Boolean): LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
