/*
 * Request header names, each constant carrying the exact key string sent on the wire.
 */
package com.jaldavex.androidusermodule.core.network

enum class Header(val key: String) {
    ETAG("ETag"),
    ETAG_REQUEST("If-None-Match"),
    JWT("X-CLIENT"),
    IS_PUBLIC("isPublic"),
    IS_CDN("isCdn"),
    CHANNEL("channel"),
    APP_ID("APP_ID"),
    CHANNEL_ID("CHANNEL_ID")
}
