package extract

/** media3's DefaultExtractorsFactory under the name the player service uses. */
typealias ExtractorSet = androidx.media3.extractor.DefaultExtractorsFactory
