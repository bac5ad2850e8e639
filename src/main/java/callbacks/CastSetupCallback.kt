package callbacks

import cast.CastDevicePlayer
import com.google.android.gms.cast.framework.CastContext
import com.solvaro.ostalo.ServisPlayer
import kotlin.jvm.internal.Lambda

/**
 * Runs with the CastContext once the cast framework is ready: makes the service's cast player and
 * keeps the local player playing while no cast session is open (the Cast stand-in never opens one).
 */
class CastSetupCallback(private val service: ServisPlayer, private val kind: Int) : Lambda<Unit>(1), (CastContext) -> Unit {

    override fun invoke(castContext: CastContext) {
        val castPlayer = CastDevicePlayer(castContext)
        castPlayer.availabilityListener = service
        service.castPlayer = castPlayer
        service.switchPlayer(service.exoPlayer)
    }
}
