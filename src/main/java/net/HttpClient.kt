package net

// The OkHttp client and its builder (http.HttpClient, http.HttpClientBuilder) under the names the player service uses.
typealias HttpClient = http.HttpClient
typealias HttpClientBuilder = http.HttpClientBuilder
