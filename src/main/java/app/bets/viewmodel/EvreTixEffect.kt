package app.bets.viewmodel

/**
 * One-off effects of the payment-approval (EvreTix) modal: close it and open the bet [betId].
 */
sealed interface EvreTixEffect {
    data class CloseNavigation(val betId: String) : EvreTixEffect
}
