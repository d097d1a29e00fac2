/*
 * Holds the form state for picking a birthplace, a main nationality and extra nationality fields
 * from a country list, and derives button states and nationality suggestions from it. Every change
 * goes through updateState on one MutableStateFlow. dispatch turns user actions into copies of
 * that state, and setSourceItems fills the suggestion lists. launchCollectors must be running for
 * the derived values to appear: its collectors compute the Continue flag, the add-button
 * visibility and the filtered nationality items from each new state and write them back, while
 * another collector hands every state to the caller.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import android.content.Context
import com.jaldavex.core.textfield.ui.TextFieldStyles
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteDisplayConfig
import com.jaldavex.core.textfield.ui.autocomplete.AutocompleteItem
import com.jaldavex.core.textfield.ui.autocomplete.AddressAutocompleteService.AutocompleteError as ValidationError
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.AutocompleteAction.BirthplaceAutocompleteAction
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.AutocompleteAction.NationalityAutocompleteAction
import com.jaldavex.feature.login.ui.digest.depositthreshold.CountryInfoAction.AutocompleteAction.OptionalNationalityAutocompleteAction
import country.CountryInfo as Country
import countryinfo.CountryInfoStrings
import app.error2.TextFieldError
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import textfielderrors.ErrorStrings

/**
 * appContext is read only while building errorsByType. keyGenerator supplies a key for every
 * field, including each extra nationality field added later.
 */
class DepositThresholdStore(
    appContext: Context,
    private val keyGenerator: RandomIdGenerator
) {

    /**
     * Countries from the last setSourceItems call. Birthplace items are rebuilt from their names.
     */
    private var sourceItems: List<Country> = persistentListOf()
    /**
     * Nationality items built from the same countries' nationality text. collectItemsFlow
     * subtracts the current selections from this list.
     */
    private var suggestions: List<AutocompleteItem> = persistentListOf()

    /**
     * Shared by every field. Only an invalid character produces a shown message, an invalid length
     * marks the input as not having enough data, and an invalid item maps to a default
     * TextFieldError.
     */
    private val errorsByType = mapOf(
        ValidationError.INVALID_CHARACTER to TextFieldError(
            displayMessage = true,
            errorMessage = appContext.getString(ErrorStrings.invalidCharacter)
        ),
        ValidationError.INVALID_LENGTH to TextFieldError(hasEnoughData = false),
        ValidationError.INVALID_ITEM to TextFieldError()
    )

    /**
     * Single source of truth. It starts with the birthplace and nationality fields, each with its
     * own generated key and label, and this class gives them no items until setSourceItems runs.
     */
    private val state = MutableStateFlow(
        DigestDepositThresholdCountryInfoInputState(
            birthplaceFieldConfig = AutocompleteConfig(
                key = keyGenerator.generateId("birthplace"),
                errorConverter = errorsByType,
                displayConfig = AutocompleteDisplayConfig(
                    placeholderId = CountryInfoStrings.birthplaceLabel
                )
            ),
            nationalityFieldConfig = AutocompleteConfig(
                key = keyGenerator.generateId("nationality"),
                errorConverter = errorsByType,
                displayConfig = AutocompleteDisplayConfig(
                    placeholderId = CountryInfoStrings.nationalityLabel
                )
            )
        )
    )

    /**
     * Runs four collectors as children of one scope and suspends until they are cancelled, since a
     * StateFlow never completes. Cancelling the caller stops them all. Because StateFlow
     * conflates, onInputStateUpdate may see only the newest of several quick updates.
     */
    suspend fun launchCollectors(
        onInputStateUpdate: (DigestDepositThresholdCountryInfoInputState) -> Unit
    ) = coroutineScope {
        launch {
            state.collectLatest { onInputStateUpdate(it) }
        }
        // The three derived collectors write back into state, which re-emits. distinctUntilChanged
        // ends the loop because each write leaves its own input unchanged; for example, setting
        // the add-button flag does not change the field count.
        launch {
            observeAddableFlow()
        }
        launch {
            observeRemovableFlow()
        }
        launch {
            collectItemsFlow()
        }
    }

    /**
     * Replaces both item lists and pushes them into the birthplace and main nationality fields,
     * leaving selections as they are. The extra nationality fields get items only through
     * collectItemsFlow.
     */
    fun setSourceItems(value: List<Country>) {
        sourceItems = value
        suggestions = value.toDisplayItems()
        updateState {
            withSuggestions(it)
        }
    }

    /**
     * Birthplace shows country names, while the main nationality field gets the unfiltered
     * nationality list.
     */
    private fun withSuggestions(inputState: DigestDepositThresholdCountryInfoInputState) = inputState.copy(
        birthplaceFieldConfig = inputState.birthplaceFieldConfig.copy(
            displayConfig = inputState.birthplaceFieldConfig.displayConfig.copy(items = sourceItems.toSuggestionItems())
        ),
        nationalityFieldConfig = inputState.nationalityFieldConfig.copy(
            displayConfig = inputState.nationalityFieldConfig.displayConfig.copy(items = suggestions)
        )
    )

    /**
     * Continue is ignored here. Add and remove change the number of extra nationality fields, and
     * the three autocomplete actions store a selection.
     */
    fun dispatch(action: CountryInfoAction.AutocompleteAction) {
        when (action) {
            is CountryInfoAction.AutocompleteAction.Continue -> Unit // Nothing to do
            is CountryInfoAction.AutocompleteAction.BirthplaceAutocompleteAction -> {
                onSelectionChanged(action)
            }

            is CountryInfoAction.AutocompleteAction.NationalityAutocompleteAction -> {
                onItemSelected(action)
            }

            is CountryInfoAction.AutocompleteAction.OptionalNationalityAutocompleteAction -> {
                onItemValueChanged(action)
            }

            is AddNationalityAction -> addItem()
            is RemoveItemAction -> removeItemAt(action.index)
        }
    }

    /**
     * Computes the add-nationality button visibility from the extra-field count. It is true while
     * fewer than MAX_ITEMS exist, so the button shows with 0 or 1 fields and hides with 2.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeRemovableFlow() {
        state
            .mapLatest { it.optionalNationalityFieldConfigs.size < MAX_ITEMS }
            .distinctUntilChanged()
            .collectLatest { canRemove ->
                updateState {
                    it.copy(addNationalityButtonVisibility = canRemove)
                }
            }
    }

    /**
     * Keeps isContinueButtonEnabled equal to isSubmittable for the latest state. Because of
     * distinctUntilChanged, a write happens only when the result flips.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeAddableFlow() {
        state
            .mapLatest(::isSubmittable)
            .distinctUntilChanged()
            .collectLatest { isSubmitting ->
                updateState {
                    it.copy(
                        isContinueButtonEnabled = isSubmitting
                    )
                }
            }
    }

    /**
     * Needs a birthplace plus a nationality in any field. A birthplace with only the second extra
     * field selected gives true; a nationality without a birthplace gives false.
     */
    private fun isSubmittable(inputState: DigestDepositThresholdCountryInfoInputState) =
        inputState.birthplaceFieldConfig.selectedItem != null &&
                (inputState.nationalityFieldConfig.selectedItem != null || inputState.optionalNationalityFieldConfigs.any { it.selectedItem != null })

    /**
     * Recomputes the items for every nationality field whenever the list of chosen nationalities
     * changes. Adding or removing an extra field also changes that list, since it adds or drops an
     * entry (null while empty), so a new field receives items too.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun collectItemsFlow() = coroutineScope {
        state
            .mapLatest { inputState ->
                inputState.optionalNationalityFieldConfigs.map { itemState ->
                    itemState.selectedItem
                } + inputState.nationalityFieldConfig.selectedItem
            }
            .distinctUntilChanged()
            .map { selectedItems ->
                // Offer only the suggestions that are not already selected in a nationality field
                (suggestions - selectedItems.toSet()).filterNotNull()
            }
            .collectLatest { items ->
                updateState {
                    it.applyItems(items)
                }
            }
    }

    /**
     * Gives the main field and every extra nationality field the same filtered list, so a chosen
     * nationality is offered in no field, including the one holding it. For example, suggestions
     * A, B and C, with A chosen in the main field and B in an extra field, leave C for all fields.
     */
    private fun DigestDepositThresholdCountryInfoInputState.applyItems(items: List<AutocompleteItem>): DigestDepositThresholdCountryInfoInputState =
        copy(
            nationalityFieldConfig = nationalityFieldConfig.copy(
                displayConfig = nationalityFieldConfig.displayConfig.copy(items = items)
            ),
            optionalNationalityFieldConfigs = optionalNationalityFieldConfigs.map {
                it.copy(
                    displayConfig = it.displayConfig.copy(items = items)
                )
            }
        )

    /**
     * Stores the birthplace selection. The resulting state change re-runs isSubmittable through
     * observeAddableFlow.
     */
    private fun onSelectionChanged(action: BirthplaceAutocompleteAction) {
        updateState {
            it.withSelection(action)
        }
    }

    private fun DigestDepositThresholdCountryInfoInputState.withSelection(action: BirthplaceAutocompleteAction): DigestDepositThresholdCountryInfoInputState =
        copy(
            birthplaceFieldConfig = birthplaceFieldConfig.copy(
                selectedItem = action.selectedItem
            )
        )

    /**
     * Stores the main nationality selection, which triggers both the item filtering in
     * collectItemsFlow and the submit check.
     */
    private fun onItemSelected(action: NationalityAutocompleteAction) {
        updateState {
            it.withSelectedValue(action)
        }
    }

    /**
     * Works on a mutable copy of the extra fields. An index outside 0 until size returns the state
     * unchanged; for example, index 2 with two fields is ignored.
     */
    private fun onItemValueChanged(action: OptionalNationalityAutocompleteAction) {
        updateState {
            with(it.optionalNationalityFieldConfigs.toMutableList()) {
                if (action.index < 0 || action.index >= size) {
                    return@updateState it
                }
                this[action.index] = this[action.index].copy(
                    selectedItem = action.selectedItem
                )
                it.copy(optionalNationalityFieldConfigs = this)
            }
        }
    }

    /**
     * There is no bounds check here, so removeAt throws IndexOutOfBoundsException for an index
     * outside the list.
     */
    private fun removeItemAt(index: Int) {
        updateState {
            it.removeItem(index)
        }
    }

    /**
     * Appends a new extra field without checking MAX_ITEMS. The count is limited only by the
     * add-button visibility that observeRemovableFlow sets.
     */
    private fun addItem() {
        updateState {
            it.appendItem()
        }
    }

    /**
     * After removal the remaining fields are relabelled by position. Removing index 0 of two
     * fields gives the former second field the first label.
     */
    private fun DigestDepositThresholdCountryInfoInputState.removeItem(index: Int) =
        copy(optionalNationalityFieldConfigs = optionalNationalityFieldConfigs.toMutableList().apply {
            removeAt(index)
        }.withLabelResources())

    private fun DigestDepositThresholdCountryInfoInputState.withSelectedValue(action: NationalityAutocompleteAction) =
        copy(
            nationalityFieldConfig = nationalityFieldConfig.copy(
                selectedItem = action.selectedItem
            )
        )

    /**
     * A new field gets a fresh key with the nationality prefix and the shared error mapping. Its
     * items arrive from collectItemsFlow once the changed field count is seen.
     */
    private fun DigestDepositThresholdCountryInfoInputState.appendItem(): DigestDepositThresholdCountryInfoInputState =
        copy(optionalNationalityFieldConfigs = optionalNationalityFieldConfigs.toMutableList().also { list ->
            list += AutocompleteConfig(
                key = keyGenerator.generateId("nationality"),
                errorConverter = errorsByType
            )
        }.withLabelResources())

    /**
     * MutableStateFlow.update reruns the function when a concurrent update wins the race. The
     * function may therefore run more than once and should only derive a new state from its
     * argument.
     */
    private fun updateState(function: (DigestDepositThresholdCountryInfoInputState) -> DigestDepositThresholdCountryInfoInputState) {
        state.update(function)
    }

    /**
     * Birthplace items show the country name, keyed by country code.
     */
    private fun List<Country>.toSuggestionItems(): List<AutocompleteItem> =
        map { AutocompleteItem(key = it.code, value = it.name) }

    /**
     * Nationality items use the same code keys but show the nationality text.
     */
    private fun List<Country>.toDisplayItems(): List<AutocompleteItem> =
        map { AutocompleteItem(key = it.code, value = it.nationality) }

    /**
     * Labels follow position: index 0 and 1 get the first and second extra-nationality labels, and
     * any later index falls back to TextFieldStyles.styleRes.
     */
    private fun List<AutocompleteConfig>.withLabelResources(): List<AutocompleteConfig> =
        mapIndexed { index, config ->
            config.copy(
                displayConfig = config.displayConfig.copy(
                    placeholderId = LABEL_IDS_BY_INDEX[index]
                        ?: TextFieldStyles.styleRes
                )
            )
        }

    private companion object {
        /**
         * The extra-field count at which the add button is hidden.
         */
        private const val MAX_ITEMS = 2
        private val LABEL_IDS_BY_INDEX = mapOf(
            0 to CountryInfoStrings.firstExtraNationalityLabel,
            1 to CountryInfoStrings.secondExtraNationalityLabel
        )
    }
}
