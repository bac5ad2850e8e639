package media

import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.StreamKey
import com.google.android.gms.internal.measurement.Q1_2

// media3 MediaItem parts under the names the player service uses; each builds through the public builders.
typealias MediaEntry = MediaItem
typealias ClipSettingsBuilder = MediaItem.ClippingConfiguration.Builder
typealias LiveSettingsBuilder = MediaItem.LiveConfiguration.Builder
typealias RequestInfo = MediaItem.RequestMetadata

fun MediaEntry(
    mediaId: String, clip: MediaItem.ClippingConfiguration, properties: PlaybackProperties?,
    live: MediaItem.LiveConfiguration, info: MediaMetadata, request: RequestInfo
): MediaItem {
    val builder = MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clip)
        .setLiveConfiguration(live).setMediaMetadata(info).setRequestMetadata(request)
    if (properties != null) {
        builder.setUri(properties.uri).setMimeType(properties.mimeType).setDrmConfiguration(properties.drm)
            .setAdsConfiguration(properties.ads).setStreamKeys(properties.streamKeys).setCustomCacheKey(properties.cacheKey)
            .setSubtitleConfigurations(properties.subtitles).setTag(properties.tag).setImageDurationMs(properties.imageDurationMs)
    }
    return builder.build()
}

/** An item's URI with its playback details, as media3's MediaItem.LocalConfiguration holds them. */
class PlaybackProperties(
    val uri: Uri, val mimeType: String?, val drm: MediaItem.DrmConfiguration?, val ads: MediaItem.AdsConfiguration?,
    val streamKeys: List<StreamKey>, val cacheKey: String?, val subtitles: List<MediaItem.SubtitleConfiguration>,
    val tag: Any?, val imageDurationMs: Long
)

val MediaItem.properties: MediaItem.LocalConfiguration? get() = localConfiguration
val MediaItem.LocalConfiguration.drm: MediaItem.DrmConfiguration? get() = drmConfiguration

fun ClipSettings(builder: ClipSettingsBuilder): MediaItem.ClippingConfiguration = builder.build()
fun LiveSettings(builder: LiveSettingsBuilder): MediaItem.LiveConfiguration = builder.build()

/** The DRM settings of a builder that names a scheme; licenseUri is its a, the scheme its e. */
fun DrmSettings(builder: Q1_2): MediaItem.DrmConfiguration =
    MediaItem.DrmConfiguration.Builder(builder.e!!).setLicenseUri(builder.a).build()

/** AudioAttributes from its five values, in the order of the media3 fields. */
fun AudioSettings(contentType: Int, flags: Int, usage: Int, allowedCapturePolicy: Int, spatializationBehavior: Int): AudioAttributes =
    AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy).setSpatializationBehavior(spatializationBehavior).build()

/** MediaMetadata's builder with the fields the service sets as properties. */
class MediaInfoBuilder {
    var artist: CharSequence? = null
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var mediaType: Int? = null
    private var artwork: ByteArray? = null
    private var artworkType: Int? = null

    fun setArtwork(data: ByteArray, pictureType: Int) {
        artwork = data
        artworkType = pictureType
    }

    fun build(): MediaMetadata = MediaMetadata.Builder().setArtist(artist).setTitle(title).setSubtitle(subtitle)
        .setMediaType(mediaType).setArtworkData(artwork, artworkType).build()
}

fun MediaInfo(builder: MediaInfoBuilder): MediaMetadata = builder.build()
