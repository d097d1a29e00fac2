/*
 * Backs an autocomplete text field. Typed values pass through a one-slot shared flow into a
 * pipeline that shows the text, validates it with the injected service, drops a selection that no
 * longer validates and, after a debounce, filters the configured items into suggestion strings.
 * Display config changes replace the placeholder and the item list. Picking a suggestion maps its
 * index back through the last filtered list and reports the item through the callback. Queries
 * only take effect while start is running, including the initial selected text queued in init.
 */
package com.jaldavex.core.textfield.ui.autocomplete

import com.jaldavex.core.textfield.ui.FieldViewState.AutocompleteFieldViewState
import androidx.compose.ui.text.input.TextFieldValue
import app.error2.TextFieldError
import com.jaldavex.core.textfield.ui.FieldViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import com.jaldavex.core.textfield.ui.applyValidation
import com.github.michaelbull.result.mapError
import compose.text.toTextFieldValue
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result2.ResultState

/**
 * The onSelectionChanged callback runs on every selection change, with null when a selection is
 * cleared.
 */
class AutocompleteViewModel(
    configuration: AutocompleteConfig,
    private val fieldValidator: AddressAutocompleteService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val onSelectionChanged: (AutocompleteItem?) -> Unit,
) {
    private val mutableState = MutableStateFlow(AutocompleteFieldViewState())
    private val mutableDisplayConfig = MutableStateFlow(configuration.displayConfig)
    private val errors = configuration.errorConverter

    @Volatile
    private var items: PersistentList<AutocompleteItem> = persistentListOf()
    @Volatile
    private var selectedItem: AutocompleteItem? = configuration.selectedItem
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and only the newest pending value is
     * kept, so the value emitted in init waits in the replay cache until start collects it.
     */
    private val queryEvents = MutableSharedFlow<TextFieldValue>(
        replay = ONE_REPLAY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Holds the list the current suggestions were built from, so a suggestion index maps to the
     * same item. It stays null until the first filtering runs.
     */
    @Volatile
    private var filteredItems: List<AutocompleteItem>? = null

    val uiState = mutableState.asStateFlow()

    init {
        configuration.selectedItem?.text?.let {
            emitQuery(TextFieldValue(it))
        }
    }

    private fun updateState(transform: (AutocompleteFieldViewState) -> AutocompleteFieldViewState) {
        mutableState.update(transform)
    }

    private fun updateSelectionsForQuery(query: String) {
        // With a minimum of 1, an empty query yields no suggestions and collapses the list.
        val newItems = if (query.length < MIN_CHARACTER_TO_SHOW_SUGGESTIONS) {
            emptyList()
        } else {
            // Matching is a case-insensitive substring test, e.g. query "ma" matches an item whose
            // text is "Main St".
            items.filter { it.text.contains(query, ignoreCase = true) }
        }
        filteredItems = newItems
        val suggestions = newItems.map { it.text }

        updateState {
            it.copy(
                suggestions = suggestions.toImmutableList(),
                suggestionsExpanded = suggestions.isNotEmpty(),
            )
        }
    }

    private fun validate(
        query: String,
        selectedItemText: String?,
    ): Boolean {
        // An error with no entry in the converter map falls back to a default TextFieldError.
        val validationResult = fieldValidator.suggest(query, selectedItemText)
            .mapError { error -> errors[error] ?: TextFieldError() }

        updateState {
            it.copy(textFieldViewState = it.textFieldViewState.applyValidation(ResultState.ResultWrapper(validationResult)))
        }

        return validationResult.isOk
    }

    fun setDisplayConfig(displayConfig: AutocompleteDisplayConfig) {
        mutableDisplayConfig.value = displayConfig
    }

    fun onAction(action: SuggestionEvent) {
        when (action) {
            is SuggestionEvent.ValueChanged -> emitQuery(action.value)
            is SuggestionEvent.SuggestionsDismissed -> clearItems()
            is SuggestionEvent.SuggestionSelected -> selectItemAt(action.index)
        }
    }

    private fun selectItemAt(index: Int) {
        // An out-of-range index, or no filtering yet, gives null, which clears the selection.
        val selected = filteredItems?.getOrNull(index)
        selectItem(selected)
        // Re-emitting the chosen text puts it in the field. The pipeline then skips suggestions
        // for it because it equals the selected text.
        selected?.text
            ?.toTextFieldValue()
            ?.also { queryEvents.tryEmit(it) }

        clearItems()
    }

    private fun clearItems() {
        updateState {
            it.copy(
                suggestions = persistentListOf(),
                suggestionsExpanded = false,
            )
        }
    }

    private fun emitQuery(value: TextFieldValue) {
        queryEvents.tryEmit(value)
    }

    private fun notifySelection(item: AutocompleteItem?) {
        selectedItem = item
        onSelectionChanged(item)
    }

    private fun selectItem(item: AutocompleteItem?) {
        notifySelection(item)
    }

    private fun udpateTextFieldValue(value: TextFieldValue) {
        updateState {
            it.copy(textFieldViewState = it.textFieldViewState.copy(textFieldValue = value))
        }
    }

    /**
     * Both collectors run on flows that never complete, so this call suspends until its coroutine
     * is cancelled. The returned Job is that of the second launch.
     */
    suspend fun start(): Job = coroutineScope {
        launch {
            queryEvents
                .onEach(::udpateTextFieldValue)
                .map { it.text }
                .onEach {
                    val current = selectedItem
                    val isValidAddress = validate(query = it, selectedItemText = current?.text)
                    // The second check keeps a selection made by another thread during validation
                    // from being wiped out by a stale result.
                    if (isValidAddress.not() && current != null && current == selectedItem) {
                        selectItem(null)
                    }
                }
                // no suggestions for the text of the item that is already selected
                .filter { it != selectedItem?.text }
                .debounce(DEBOUNCE_DURATION)
                .mapLatest(::updateSelectionsForQuery)
                .flowOn(dispatcher)
                .collect()
        }

        // Placeholder and items are replaced together. Visible suggestions reflect the new items
        // only after the next query passes through the pipeline.
        launch {
            mutableDisplayConfig.collectLatest { config ->
                mutableState.update {
                    it.copy(
                        textFieldViewState = it.textFieldViewState.copy(placeholderResId = config.placeholderId),
                    )
                }
                items = config.items.toPersistentList()
            }
        }
    }

    companion object {
        /**
         * Only the last value after 500 ms without new input reaches filtering, so fast typing
         * triggers one filter pass.
         */
        private val DEBOUNCE_DURATION = 500.milliseconds
        private const val MIN_CHARACTER_TO_SHOW_SUGGESTIONS = 1
        private const val ONE_REPLAY = 1
    }
}
