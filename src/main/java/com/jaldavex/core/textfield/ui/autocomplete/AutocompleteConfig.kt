/*
 * Bundles the settings an autocomplete field starts from: a key, error mapping, display settings
 * and preselected item.
 */
package com.jaldavex.core.textfield.ui.autocomplete

import app.error2.TextFieldError

data class AutocompleteConfig(
    val key: String? = null,
    val errorConverter: Map<AddressAutocompleteService.AutocompleteError, TextFieldError> = emptyMap(),
    val displayConfig: AutocompleteDisplayConfig = AutocompleteDisplayConfig(),
    val selectedItem: AutocompleteItem? = null,
)
