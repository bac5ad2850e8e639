package icy

/** media3's IcyHeaders (the stream's icy-br bitrate and names) under the name the player service uses. */
typealias StreamHeaders = androidx.media3.extractor.metadata.icy.IcyHeaders
