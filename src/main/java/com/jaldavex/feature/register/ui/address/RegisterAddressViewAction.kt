package com.jaldavex.feature.register.ui.address

import com.jaldavex.core.textfield.ui.SuggestionEvent

/**
 * What an address step's screen sends: an edit of one of its fields, or the submit button.
 */
sealed interface RegisterAddressViewAction {
    data class AddressChanged(val action: SuggestionEvent) : RegisterAddressViewAction

    data object AddressSubmitted : RegisterAddressViewAction
}
