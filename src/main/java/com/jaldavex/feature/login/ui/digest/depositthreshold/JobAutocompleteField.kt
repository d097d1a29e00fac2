/*
 * Renders the job autocomplete field, checking input with a JobValidator and passing the selected
 * item, or null, back to the caller.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteField
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem

@Composable
internal fun JobAutocompleteField(
    configuration: AutocompleteConfig,
    onItemSelected: (AutocompleteItem?) -> Unit,
) {
    // remember keeps one validator across recompositions instead of creating a new one on each
    // redraw.
    val validator = remember {
        JobValidator()
    }

    AutocompleteField(
        configuration = configuration,
        fieldValidator = validator,
        onSelectedItem = onItemSelected,
    )
}
