/*
 * Keeps the sector, job and company input state for one screen in a single MutableStateFlow and
 * changes it only through updateState. setSectors loads the sector list and turns it into sector
 * suggestions. handleAction routes actions: choosing a sector builds a job field from that
 * sector's jobs, clearing it removes the job field, choosing a job stores it, and company edits go
 * to companyNameController. collectState merges that controller's state in and pushes every new
 * state to the caller; it suspends until cancelled.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteDisplayConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem
import com.jaldavex.core.textfield.ui.autocomplete.AddressAutocompleteService.AutocompleteError
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.ContinueAction
import app.error2.TextFieldError
import kotlinx.collections.immutable.persistentListOf
import jobs.Sector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.Placeholders

class DepositThresholdViewModel(
    private val companyNameController: DigestDepositThresholdViewModel,
) {
    /**
     * Shared by the sector and job fields: a length error becomes a TextFieldError with
     * hasEnoughData = false, and an unknown item becomes a default TextFieldError.
     */
    private val validationStates = mapOf(
        AutocompleteError.INVALID_LENGTH to TextFieldError(
            hasEnoughData = false,
        ),
        AutocompleteError.INVALID_ITEM to TextFieldError()
    )

    /**
     * Kept so that a selected sector key can be looked up again to find its jobs.
     */
    private var sectors: List<Sector> = persistentListOf()
    /**
     * Cached so that applySuggestions can write the latest items into whatever state is current.
     */
    private var suggestions: List<AutocompleteItem> = persistentListOf()

    /**
     * The sector field starts with no items; they arrive only when setSectors is called.
     */
    private val state = MutableStateFlow(
        DigestDepositThresholdJobInputState(
            sectorFieldConfig = AutocompleteConfig(
                errorConverter = validationStates,
                displayConfig = AutocompleteDisplayConfig(
                    placeholderId = Placeholders.SECTOR,
                )
            )
        )
    )

    /**
     * Only displayConfig.items is replaced, so the sector selection and error mapping stay as they
     * were.
     */
    private fun applySuggestions(state: DigestDepositThresholdJobInputState) = state
        .copy(
            sectorFieldConfig = state.sectorFieldConfig.copy(
                displayConfig = state.sectorFieldConfig.displayConfig.copy(
                    items = suggestions
                )
            )
        )

    /**
     * Matches on the id's string form because item keys are built with id.toString(); for example,
     * key "7" finds the sector whose id is 7, and an unknown key yields an empty job list.
     */
    private fun findSectorItems(id: String) = sectors.find { it.id.toString() == id }
        ?.jobs ?: emptyList()

    internal fun handleAction(action: ContinueAction) {
        // Continue changes no state here.
        when (action) {
            is ContinueAction.Continue -> Unit
            is CompanyFieldAction -> companyNameController.onAction(action.valueChanged)
            is JobAutocompleteActionAction -> updateState {
                // The safe call makes a job choice a no-op while no sector is selected, because
                // the job field only exists after onItemSelected.
                it.copy(
                    jobFieldConfig = it.jobFieldConfig?.copy(
                        selectedItem = action.autocompleteItem
                    )
                )
            }

            is SectorAutocompleteAction ->
                when (val autocompleteItem = action.autocompleteItem) {
                    // Clearing the sector also drops the job field, so jobs from the previous
                    // sector cannot stay visible or selected.
                    null -> updateState {
                        it.copy(
                            sectorFieldConfig = it.sectorFieldConfig.copy(
                                selectedItem = null
                            ),
                            jobFieldConfig = null
                        )
                    }

                    else -> onItemSelected(autocompleteItem)
                }
        }
    }

    private fun setSuggestions(items: List<AutocompleteItem>) {
        // Assigned before updateState because applySuggestions reads this field, not its argument.
        suggestions = items
        updateState { applySuggestions(it) }
    }

    private fun setSectorItems(sectors: List<Sector>) {
        this.sectors = sectors
        setSuggestions(sectors.map { sector -> AutocompleteItem(sector.id.toString(), sector.name) })
    }

    fun setSectors(sectors: List<Sector>) {
        setSectorItems(sectors)
    }

    /**
     * A new job config is built on every sector choice, so any earlier job selection is discarded.
     */
    private fun onItemSelected(item: AutocompleteItem) {
        val jobs = findSectorItems(item.key)
        updateState { state ->
            state.copy(
                sectorFieldConfig = state.sectorFieldConfig.copy(
                    selectedItem = item
                ),
                jobFieldConfig = AutocompleteConfig(
                    errorConverter = validationStates,
                    displayConfig = AutocompleteDisplayConfig(
                        placeholderId = Placeholders.JOB,
                        items = jobs.map { job -> AutocompleteItem(job.id.toString(), job.name) }
                    )
                )
            )
        }
    }

    /**
     * coroutineScope waits for the launched child as well, so this returns only when the caller's
     * coroutine is cancelled or a collector fails.
     */
    internal suspend fun collectState(onInputStateUpdate: (DigestDepositThresholdJobInputState) -> Unit) {
        coroutineScope {
            // Folds each company field state into this state, so it reaches onInputStateUpdate
            // together with the autocomplete fields.
            launch {
                companyNameController.state
                    .collectLatest { textFieldState -> updateState { it.copy(companyViewState = textFieldState) } }
            }
            state.collectLatest { onInputStateUpdate(it) }
        }
    }

    private fun updateState(function: (DigestDepositThresholdJobInputState) -> DigestDepositThresholdJobInputState) {
        // MutableStateFlow.update retries on concurrent writes, so function may run more than once
        // and must not have side effects.
        state.update { function(it) }
    }
}
