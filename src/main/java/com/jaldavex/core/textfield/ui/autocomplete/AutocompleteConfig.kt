package com.jaldavex.core.textfield.ui.autocomplete

/**
 * Only key rebuilds the controller; other fields are read once per key.
 */
data class AutocompleteConfig(
    val key: String? = null,
    val errorConverter: Map<AuthManager.ErrorType, FormFieldError> = emptyMap(),
    val displayConfig: AutocompleteDisplayConfig = AutocompleteDisplayConfig(),
    val selectedItem: AutocompleteItem? = null,
)
