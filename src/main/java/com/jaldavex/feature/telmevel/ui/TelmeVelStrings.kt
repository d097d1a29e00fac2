package com.jaldavex.feature.telmevel.ui

import reg.jaldavex.sport.R

/** String ids of the cancel-bet pop-up's error messages, read by TelmeVelViewModel. */
object TelmeVelStrings {
    val cancelUnavailableTitle = R.string.cancelUnavailableTitle
    val cantBetMessage = R.string.cantBetMessage
    val notEligibleMessage = R.string.notEligibleMessage
    val cancelErrorTitle = R.string.cancelErrorTitle
    val cancelErrorMessage = R.string.cancelErrorMessage
}
