package streaming

/**
 * Who delivers a match's live stream; [code] is the provider name the streaming API sends.
 */
enum class StreamingProvider(val code: String) {
    SPORT_RADAR("SPORT_RADAR"),
    IMG("IMG"),
    PERFORM("PERFORM"),
    BETGENIUS("BETGENIUS"),
    TWITCH("TWITCH"),
    YOUTUBE("YOUTUBE")
}
