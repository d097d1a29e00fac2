/*
 * Validates job text against the chosen suggestion: empty text fails on length, a case-insensitive
 * match passes, and any other text is an invalid item.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AddressAutocompleteService
import com.jaldavex.core.textfield.ui.autocomplete.AddressAutocompleteService.AutocompleteError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class JobValidator : AddressAutocompleteService {

    override fun suggest(
        value: String,
        selected: String?,
    ): Result<Unit, AutocompleteError> {
        return when {
            value.length < MIN_SERVICE_QUERY_LENGTH -> Err(AutocompleteError.INVALID_LENGTH)
            // A null selection never matches, so "Nurse" with nothing selected gives INVALID_ITEM.
            value.equals(selected, ignoreCase = true) -> Ok(Unit)
            else -> Err(AutocompleteError.INVALID_ITEM)
        }
    }

    companion object {
        /**
         * With a minimum of 1, only empty text gives INVALID_LENGTH.
         */
        private const val MIN_SERVICE_QUERY_LENGTH = 1
    }
}
