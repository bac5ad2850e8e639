// Stand-in for media3's HLS module (media3-exoplayer-hls is not served here): reads the playlist through
// the given data source and plays its segments one after another as one progressive stream, TS segments
// through the project's own app.mpegts.TsExtractor. A playlist without #EXT-X-ENDLIST is read again for
// new segments. A master playlist plays its first variant.
package androidx.media3.exoplayer.hls

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import app.mpegts.TsExtractor

class HlsMediaSource private constructor() {

    class Factory(private val dataSourceFactory: DataSource.Factory) {

        fun createMediaSource(mediaItem: MediaItem): MediaSource {
            val segments = DataSource.Factory { SegmentsDataSource(dataSourceFactory.createDataSource()) }
            // mode 1: one program map table, as in a single TS stream; timestamps start at 0
            val extractors = ExtractorsFactory {
                arrayOf(TsExtractor(1, 0, SubtitleParser.Factory.UNSUPPORTED, r0.u_2(0), DefaultTsPayloadReaderFactory()))
            }
            return ProgressiveMediaSource.Factory(segments, extractors).createMediaSource(mediaItem)
        }
    }

    /** The segments of the playlist at the opened URI, read in order as one stream. */
    internal class SegmentsDataSource(private val upstream: DataSource) : DataSource {
        private var playlistUri: Uri? = null
        private val pending = ArrayDeque<Uri>()
        private var lastSequence = -1L
        private var ended = false
        private var targetDurationMs = 2000L
        private var segmentOpen = false

        override fun addTransferListener(transferListener: TransferListener) = upstream.addTransferListener(transferListener)

        override fun open(dataSpec: DataSpec): Long {
            playlistUri = dataSpec.uri
            loadPlaylist()
            return C.LENGTH_UNSET.toLong()
        }

        private fun readText(uri: Uri): String {
            try {
                upstream.open(DataSpec(uri))
                return String(DataSourceUtil.readToEnd(upstream), Charsets.UTF_8)
            } finally {
                upstream.close()
            }
        }

        /** Queues the playlist's segments not queued before; a master playlist leads to its first variant. */
        private fun loadPlaylist() {
            var uri = playlistUri!!
            var lines = readText(uri).lines().map { it.trim() }.filter { it.isNotEmpty() }
            val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
            if (variant >= 0) {
                uri = UriUtil.resolveToUri(uri.toString(), lines.drop(variant + 1).first { !it.startsWith("#") })
                playlistUri = uri
                lines = readText(uri).lines().map { it.trim() }.filter { it.isNotEmpty() }
            }
            var sequence = 0L
            for (line in lines) {
                when {
                    line.startsWith("#EXT-X-MEDIA-SEQUENCE:") -> sequence = line.substringAfter(':').toLong()
                    line.startsWith("#EXT-X-TARGETDURATION:") -> targetDurationMs = line.substringAfter(':').toLong() * 1000
                    line.startsWith("#EXT-X-ENDLIST") -> ended = true
                    !line.startsWith("#") -> {
                        if (sequence > lastSequence) {
                            pending.addLast(UriUtil.resolveToUri(uri.toString(), line))
                            lastSequence = sequence
                        }
                        sequence++
                    }
                }
            }
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            if (length == 0) return 0
            while (true) {
                if (!segmentOpen) {
                    while (pending.isEmpty()) {
                        if (ended) return C.RESULT_END_OF_INPUT
                        // a live playlist gets new segments about once per target duration
                        Thread.sleep(targetDurationMs / 2)
                        loadPlaylist()
                    }
                    upstream.open(DataSpec(pending.removeFirst()))
                    segmentOpen = true
                }
                val read = upstream.read(buffer, offset, length)
                if (read != C.RESULT_END_OF_INPUT) return read
                upstream.close()
                segmentOpen = false
            }
        }

        override fun getUri(): Uri? = playlistUri

        override fun close() {
            pending.clear()
            lastSequence = -1L
            ended = false
            segmentOpen = false
            upstream.close()
        }
    }
}
