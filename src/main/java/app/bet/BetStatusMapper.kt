/*
 * Maps a bet selection's result to a game state, marking whether its match has ended.
 */
package app.bet

import app.match2.MatchStatus

fun BetSelection.toStatus(): GameState {
    val isEnded = matchStatus == MatchStatus.Ended
    // Any other result becomes the shared ongoing state, whatever the match status.
    return when (result) {
        is BetResult.Lost -> GameState.IsLose(isEnded)
        is BetResult.Won -> GameState.IsWin(isEnded)
        is BetResult.Voided,
        is BetResult.Canceled -> GameState.IsCancel(isEnded)
        else -> GameState.IsOngoing.INSTANCE
    }
}
