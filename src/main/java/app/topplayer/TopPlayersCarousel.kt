/*
 * Pairs a title with an ordered list of TopPlayer entries.
 */
package app.topplayer

data class TopPlayersCarousel(
    val title: String,
    val topPlayers: List<TopPlayer>
)
