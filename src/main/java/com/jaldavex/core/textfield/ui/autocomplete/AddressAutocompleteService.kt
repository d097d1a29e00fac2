package com.jaldavex.core.textfield.ui.autocomplete

import com.github.michaelbull.result.Result

/**
 * Checks the text typed in an autocomplete field against the item selected for it (null when none is).
 */
interface AddressAutocompleteService {

    /**
     * Failure kinds: bad length, bad character, or a bad selected item.
     */
    enum class AutocompleteError {
        INVALID_LENGTH,
        INVALID_CHARACTER,
        INVALID_ITEM,
    }

    fun suggest(value: String, item: String?): Result<Unit, AutocompleteError>
}
