package app.bets.viewmodel

/**
 * What the payment-approval (EvreTix) modal sends to its view model: accept or refuse the
 * adjustment, expand the bet, or open the bet whose id the list hands back.
 */
sealed interface EvreTixAction {
    data object AcceptAdjustment : EvreTixAction
    data object RefuseAdjustment : EvreTixAction
    data object ContinueClick : EvreTixAction
    data class TextInput(val text: String) : EvreTixAction
}
