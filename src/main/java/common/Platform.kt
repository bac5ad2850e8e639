package common

/** media3's Util (SDK_INT, areEqual) under the name the player service uses. */
typealias Platform = androidx.media3.common.util.Util
