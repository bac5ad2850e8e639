/*
 * Adapts an ExtractorsFactory into the ProgressiveMediaExtractor.Factory that a progressive source
 * needs.
 */
package shared

import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory

/** Progressive extractors from an extractors factory (media3's BundledExtractorsAdapter). */
class ExtractorFactoryWrapper(private val factory: ExtractorsFactory, private val kind: Int) : ProgressiveMediaExtractor.Factory {
    /**
     * Each call builds a new BundledExtractorsAdapter, and every adapter shares the one factory
     * given to the constructor.
     */
    override fun createProgressiveMediaExtractor(playerId: androidx.media3.exoplayer.analytics.PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(factory)
}
