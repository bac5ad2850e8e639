package image

/** media3's bitmap loader for a context, under the name the player service uses. */
typealias ContextBitmapLoader = androidx.media3.datasource.DataSourceBitmapLoader
