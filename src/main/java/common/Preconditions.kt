package common

/** media3's Assertions (checkArgument, checkState) under the name the player service uses. */
typealias Preconditions = androidx.media3.common.util.Assertions
