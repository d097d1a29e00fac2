package com.jaldavex.feature.login.ui.digest.depositthreshold

/**
 * The landing page's call to action: a personal data step goes on to the country info page, an
 * expiring identity document to the document upload.
 */
data object CloseAction : CountryInfoAction

/** Closes the error modal of a failed submission. */
data object ConfirmCloseAction : CountryInfoAction

/** Removes the optional nationality field at [index]. */
data class RemoveItemAction(val index: Int) : CountryInfoAction.AutocompleteAction

/** From the country info page on to the job page. */
data object CountryInfoToJob : ThresholdNavigation
