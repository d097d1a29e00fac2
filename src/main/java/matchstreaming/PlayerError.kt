package matchstreaming

/**
 * What the match stream player reports through its error listener: the stream is restricted
 * (geo-blocked or not allowed for the user), unavailable (it failed to play), or the previous
 * error is cleared.
 */
sealed interface PlayerError {
    data object Restricted : PlayerError
    data object Unavailable : PlayerError
    data object Cleared : PlayerError
}
