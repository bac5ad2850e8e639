/*
 * Each getter builds a throwaway OkHttpClient from the builder's current settings and reads the
 * value back from it. Each setter forwards to the builder method of the same name, widening the
 * Int to a Long counted in milliseconds.
 */
package app.ui

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// OkHttpClient.Builder's settings written as fields (timeouts in ms), the form StationsDownloader uses.

var OkHttpClient.Builder.connectTimeout: Int
    get() = build().connectTimeoutMillis
    set(value) { connectTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

/**
 * Reading this property builds a full client, so read it sparingly.
 */
var OkHttpClient.Builder.callTimeout: Int
    get() = build().callTimeoutMillis
    set(value) { callTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var OkHttpClient.Builder.readTimeout: Int
    get() = build().readTimeoutMillis
    set(value) { readTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

var OkHttpClient.Builder.writeTimeout: Int
    get() = build().writeTimeoutMillis
    set(value) { writeTimeout(value.toLong(), TimeUnit.MILLISECONDS) }

/**
 * Unlike the timeouts, this passes the Boolean straight through, with no unit.
 */
var OkHttpClient.Builder.retryOnConnectionFailure: Boolean
    get() = build().retryOnConnectionFailure
    set(value) { retryOnConnectionFailure(value) }
