package source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** A progressive source for the item, through media3's ProgressiveMediaSource.Factory. */
fun ProgressiveSource(
    item: MediaItem, dataSourceFactory: DataSource.Factory, extractorFactory: ProgressiveMediaExtractor.Factory,
    drm: DrmSessionManager, loadPolicy: LoadErrorHandlingPolicy, checkIntervalBytes: Int
): ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
    .setDrmSessionManagerProvider { drm }.setLoadErrorHandlingPolicy(loadPolicy)
    .setContinueLoadingCheckIntervalBytes(checkIntervalBytes).createMediaSource(item)
