/*
 * Wraps the shared AutocompleteField so callers give only a configuration and a selection
 * callback, while the field validator is always an ItemTextValidator.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteField

@Composable
fun CountryAutocompleteField(
    configuration: AutocompleteConfig,
    onItemSelected: (AutocompleteItem?) -> Unit
) {
    // remember keeps one validator for as long as this composable stays in the composition, so
    // recompositions reuse it rather than creating another.
    val validator = remember { ItemTextValidator() }
    AutocompleteField(
        configuration = configuration,
        fieldValidator = validator,
        onSelectedItem = onItemSelected,
    )
}
