/*
 * Exposes each string resource id as a property, so My Bets code reads this object instead of R.
 */
package evtavio

import reg.jaldavex.sport.R

/** The strings that My Bets (EvtaVioActivity and its view model) shows. */
object StringResources {
    val copiedToClipboard = R.string.copiedToClipboard
    val pelmeVoTitle = R.string.pelmeVoTitle
    val pelmeVoFirstTimeMessage = R.string.pelmeVoFirstTimeMessage
    val pelmeVoNotEditableMessage = R.string.pelmeVoNotEditableMessage
    val pelmeVoIncompatibleMessage = R.string.pelmeVoIncompatibleMessage
    val pelmeVoClearSlip = R.string.pelmeVoClearSlip
    /**
     * The error pair points at the generic error strings, not at resources named errorTitle or
     * errorMessage.
     */
    val errorTitle = R.string.genericErrorTitle
    val errorMessage = R.string.genericErrorMessage
    val ok = R.string.ok
    val cancel = R.string.cancel
}
