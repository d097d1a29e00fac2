/*
 * Carries the chosen sector autocomplete item, which may be null, as a continue action.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem

data class SectorAutocompleteAction(val autocompleteItem: AutocompleteItem?) :
    CountryInfoAction.ContinueAction
