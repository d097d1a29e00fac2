package com.jaldavex.feature.login.ui.digest.depositthreshold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteField

@Composable
internal fun JobAutocompleteField(
    configuration: AutocompleteConfig,
    onStateChanged: (AutocompleteConfig) -> Unit,
) {
    // Remembered so one validator instance survives recomposition rather than being rebuilt each
    // time.
    val validator = remember {
        JobValidator()
    }

    AutocompleteField(
        configuration = configuration,
        validator = validator,
        onConfigurationChanged = onStateChanged
    )
}
