package com.jaldavex.core.textfield.ui.autocomplete

/** One choice of an autocomplete field: its [key] (a code or id) and the [value] shown for it. */
data class AutocompleteItem(val key: String, val value: String) {
    /** The text the field shows and filters on. */
    val text: String get() = value
}
