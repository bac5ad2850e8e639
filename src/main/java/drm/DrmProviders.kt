/*
 * Builds a DRM session manager from a media item's DRM configuration. An HTTP license callback
 * carries the license URI and headers, the builder carries the scheme and session options, and
 * setMode fixes playback mode with any stored key set.
 */
package drm

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback

object DrmProviders {
    /** A session manager for the item's DRM settings, as media3's DefaultDrmSessionManagerProvider makes it. */
    fun create(settings: MediaItem.DrmConfiguration): DefaultDrmSessionManager {
        // A missing license URI is passed as null; forceDefaultLicenseUri decides whether this URI
        // overrides one named in the license request.
        val callback = HttpMediaDrmCallback(settings.licenseUri?.toString(), settings.forceDefaultLicenseUri, DefaultHttpDataSource.Factory())
        for ((key, value) in settings.licenseRequestHeaders) {
            callback.setKeyRequestProperty(key, value)
        }
        val manager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(settings.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(settings.multiSession).setPlayClearSamplesWithoutKeys(settings.playClearContentWithoutKey)
            .setUseDrmSessionsForClearContent(*settings.forcedSessionTrackTypes.toIntArray()).build(callback)
        // A null keySetId means fresh keys are fetched; setMode has to run before the manager
        // acquires any session.
        manager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, settings.keySetId)
        return manager
    }
}
