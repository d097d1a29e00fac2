package com.jaldavex.androidsportmodule.domain.match.streaming.model

/**
 * Who serves a match's stream; [value] is the server's provider name.
 */
enum class StreamingProviderType(val value: String) {
    SPORT_RADAR("SPORT_RADAR"),
    IMG("IMG"),
    PERFORM("PERFORM"),
    BETGENIUS("BETGENIUS"),
    TWITCH("TWITCH"),
    YOUTUBE("YOUTUBE"),
}
