/*
 * Implements suggest as a validator for typed text: it checks allowed characters, then non-empty
 * length, then case-insensitive equality with the given item, returning the first failure.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AddressAutocompleteService
import com.jaldavex.core.textfield.ui.autocomplete.AddressAutocompleteService.AutocompleteError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class ItemTextValidator : AddressAutocompleteService {
    override fun suggest(
        value: String,
        item: String?,
    ): Result<Unit, AddressAutocompleteService.AutocompleteError> =
        when {
            !allowedCharactersPattern.matches(value) -> Err(AutocompleteError.INVALID_CHARACTER)
            // The pattern ends in *, so an empty string passes the character check and is rejected
            // here as INVALID_LENGTH.
            value.length < 1 -> Err(AutocompleteError.INVALID_LENGTH)
            // A null item never equals the value, so valid text gives INVALID_ITEM when no item is
            // given; "france" against "France" gives Ok.
            value.equals(item, ignoreCase = true) -> Ok(Unit)
            else -> Err(AutocompleteError.INVALID_ITEM)
        }

    companion object {
        // Latin letters (accented included), digits, whitespace and common punctuation
        private val allowedCharactersPattern = """[A-Za-zÀ-ÖØ-öø-țḂ-ỳ/\]\[)(',.0-9\s-]*""".toRegex()
    }
}
