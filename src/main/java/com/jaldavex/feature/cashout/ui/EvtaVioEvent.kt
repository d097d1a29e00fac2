package com.jaldavex.feature.cashout.ui

import reg.jaldavex.sport.R

/**
 * The texts of the cashout sheet (my bets): its title, messages and warnings.
 */
object EvtaVioEvent {
    val cashoutTitle = R.string.cashoutTitle
    val closeButton = R.string.closeButton
    val valnofenWarning = R.string.valnofenWarning
    val cyroVanWarning = R.string.cyroVanWarning
    /** Takes the formatted cashout amount. */
    val confirmationMessage = R.string.confirmationMessage
    val confirmationInfo = R.string.confirmationInfo
    /** Takes the formatted cashout amount. */
    val loadingMessage = R.string.loadingMessage
    val suspendedMessage = R.string.suspendedMessage
    val suspendedModalMessage = R.string.suspendedModalMessage
    val noLongerAvailableMessage = R.string.noLongerAvailableMessage
    val noLongerAvailableModalMessage = R.string.noLongerAvailableModalMessage
    val unknownErrorMessage = R.string.unknownErrorMessage
    val unknownErrorModalMessage = R.string.unknownErrorModalMessage
    val reofferMessage = R.string.reofferMessage
    val reofferModalMessage = R.string.reofferModalMessage
}
