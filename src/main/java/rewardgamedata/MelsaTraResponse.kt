package rewardgamedata

/**
 * The answer to "which reward game does the user have": the code knows one answer, None (no
 * reward game to open).
 */
sealed interface MelsaTraResponse {
    data object None : MelsaTraResponse
}
