/*
 * Builds a player URL for one channel by joining fixed query parameters as key=value pairs
 * separated by &.
 */
package streaming.intro

data class TwitchStreamingConfiguration(val externalId: String) {

    private val baseUrl: String = "https://player.twitch.tv/?"
    /**
     * mapOf keeps insertion order, so the parameters appear in the order listed below.
     */
    val url: String = baseUrl + queryParameters().toList().joinToString("&") { (key, value) ->
        "$key=$value"
    }

    private fun queryParameters(): Map<String, String> = mapOf(
        "autoplay" to "true",
        "channel" to externalId,
        "controls" to "false",
        "layout" to "video",
        "muted" to "false",
        "parent" to "m.sportsbook.example"
    )
}
