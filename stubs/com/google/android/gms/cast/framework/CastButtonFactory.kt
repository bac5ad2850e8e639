// Stand-in for Google Cast's CastButtonFactory (the Cast framework is not served here): with no cast
// devices there is no route to offer, so the button is left as it is.
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {
    }
}
