package state

import app.bet.model.Bet

/**
 * The user's last winnings as the winnings screen shows them: the total, the winning bets, and the
 * display the server sends with them (title, taps to crack, sticker animations). Fields of a
 * missing display are null.
 */
data class WinningsState(
    val totalWinnings: Double,
    val bets: List<Bet>,
    val title: String?,
    val tapNumber: Int?,
    val lottieUrl: String?,
    val lottieLoopUrl: String?,
    val backgroundImageUrl: String?,
)
