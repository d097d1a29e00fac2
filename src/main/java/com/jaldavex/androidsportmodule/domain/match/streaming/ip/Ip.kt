package com.jaldavex.androidsportmodule.domain.match.streaming.ip

/**
 * The body of the "MyIP" call: the caller's public IP address.
 */
data class Ip(
    val ip: String,
)
