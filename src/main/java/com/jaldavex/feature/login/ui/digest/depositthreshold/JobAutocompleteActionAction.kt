/*
 * Carries the chosen job item, or null to clear it, into DepositThresholdViewModel.handleAction.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem

internal data class JobAutocompleteActionAction(val autocompleteItem: AutocompleteItem?) :
    CountryInfoAction.ContinueAction
