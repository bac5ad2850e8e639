// Stand-in for media3-cast's CastPlayer and SessionAvailabilityListener (media3-cast needs the Cast
// framework, which is not served here). With no cast devices no cast player is ever made.
package cast

import castkit.CastHub
import castkit.CastSessionListener

interface CastAvailabilityListener

open class CastDevicePlayer(val castHub: CastHub) {
    var availabilityListener: CastAvailabilityListener? = null
    val sessionManagerListener: CastSessionListener? = null

    fun stop() {
    }

    fun setAutoPlay(playWhenReady: Boolean) {
    }
}
