package streaming

/** Why the stream of a card on the Popular or All bets list can't play (None: it can). */
sealed interface StreamingError {
    data object None : StreamingError

    /** The player refused the stream to this user. */
    data object Restricted : StreamingError

    /** The player found no stream. */
    data object Generic : StreamingError

    /** The streaming API answered with an error. */
    data object ApiError : StreamingError

    /** The video player failed. */
    data object ExoPlayerError : StreamingError
}
