/*
 * Holds the suggestion items and a placeholder resource id, both defaulted.
 */
package com.jaldavex.core.textfield.ui.autocomplete

import com.jaldavex.core.textfield.ui.TextFieldStyles

data class AutocompleteDisplayConfig(
    val items: List<AutocompleteItem> = listOf(),
    val placeholderId: Int = TextFieldStyles.styleRes,
)
