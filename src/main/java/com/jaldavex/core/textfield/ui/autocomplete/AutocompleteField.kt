/*
 * Wires an autocomplete text field to a view model kept per configuration key. The controller is
 * built or reused, display config changes are pushed into it, and its collected UI state is
 * rendered. User events are routed back to its onAction.
 */
package com.jaldavex.core.textfield.ui.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.core.textfield.ui.AutocompleteField as AutocompleteTextField
import com.jaldavex.core.textfield.ui.FieldViewState.AutocompleteFieldViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent

@Composable
private fun Autocomplete(
    value: AutocompleteFieldViewState,
    onAction: (SuggestionEvent) -> Unit,
) {
    // Keeps the lambda passed below stable while still calling the newest onAction given on
    // recomposition.
    val currentOnAction by rememberUpdatedState(onAction)
    AutocompleteTextField(
        state = value,
        onAction = { action -> currentOnAction(action) },
    )
}

@Composable
fun AutocompleteField(
    configuration: AutocompleteConfig,
    fieldValidator: AddressAutocompleteService,
    onSelectedItem: (item: AutocompleteItem?) -> Unit,
) {
    val controller = rememberAutocompleteFieldController(
        configuration = configuration,
        fieldValidator = fieldValidator,
        onSelectedItem = onSelectedItem,
    )

    // Only displayConfig is re-pushed on change; other configuration fields reach the controller
    // only when key changes and it is rebuilt.
    LaunchedEffect(configuration.displayConfig) {
        controller.setDisplayConfig(configuration.displayConfig)
    }

    val value = controller.uiState.collectAsStateWithLifecycle().value
    Autocomplete(value = value, onAction = { controller.onAction(it) })
}

@Composable
private fun rememberAutocompleteFieldController(
    configuration: AutocompleteConfig,
    fieldValidator: AddressAutocompleteService,
    onSelectedItem: (item: AutocompleteItem?) -> Unit,
): AutocompleteViewModel {
    val key = configuration.key
    // A new key, with null counting as a key, discards the old controller and captures the current
    // configuration, validator and callback.
    val controller = remember(key) {
        AutocompleteViewModel(
            configuration = configuration,
            fieldValidator = fieldValidator,
            onSelectionChanged = onSelectedItem,
        )
    }

    // Starts each newly keyed controller once, after composition.
    LaunchedEffect(key) {
        controller.start()
    }

    return controller
}
