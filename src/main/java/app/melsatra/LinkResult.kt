package app.melsatra

/**
 * What a reward-game link leads to: nothing to open, or the deeplink to open.
 */
sealed interface LinkResult {
    data object Idle : LinkResult

    data class Success(val deeplink: String) : LinkResult
}
