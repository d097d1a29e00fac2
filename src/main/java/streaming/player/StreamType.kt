package streaming.player

/**
 * Where a stream is played: the match page, picture-in-picture, the popular tab or the all-bets
 * tab.
 */
enum class StreamType {
    Match,
    Pip,
    Popular,
    AllBets
}
