/*
 * Drives a birthplace form where the user picks a country and then a town from search suggestions.
 * Typed text, picks and presets go into one BehaviorRelay per field. On resume, each field gets
 * two chains: one writes the text into state and validates it, and the other throttles, searches
 * and publishes up to 20 suggestions. The town field is in state only while the country validates,
 * and validCountry and validTown hold the picks the validators accepted. The last suggestion lists
 * are kept so a UI index can be mapped back to a Country or Town.
 */
package com.jaldavex.feature.register.ui.birthplace

import address2.AddressMapper
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.core.textfield.ui.AutofillType
import com.jaldavex.core.textfield.ui.FieldViewState.AutocompleteFieldViewState
import com.jaldavex.core.textfield.ui.FieldViewState.TextFieldViewState
import com.jaldavex.core.textfield.ui.FieldsViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import com.jaldavex.core.textfield.ui.SuggestionEvent.SuggestionSelected
import com.jaldavex.core.textfield.ui.SuggestionEvent.SuggestionsDismissed
import com.jaldavex.core.textfield.ui.SuggestionEvent.ValueChanged
import com.jaldavex.core.textfield.ui.addFieldIfAbsent
import com.jaldavex.core.textfield.ui.applyValidationToPart
import com.jaldavex.core.textfield.ui.clearSuggestions
import com.jaldavex.core.textfield.ui.removeField
import com.jaldavex.core.textfield.ui.withSuggestions
import com.jaldavex.core.textfield.ui.withTextValues
import com.jakewharton.rxrelay2.BehaviorRelay
import geo.model.Country
import geo.model.Town
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.location.CountrySearch
import app.location.SearchValidator
import app.location.TownLabelValidator
import app.location.TownNameFormatter
import app.location.TownSearch
import resources.StringRes
import compose.text.toTextFieldValue
import result2.ResultState
import result2.isSuccess
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.disposables.Disposable

/**
 * State starts with only the focused country autocomplete field; the town field is added later by
 * country validation or setSelection.
 */
class BirthplaceViewModel constructor(
    appContext: Context,
    private val getCountrySuggestionsUseCase: CountrySearch,
    private val getTownSuggestionsUseCase: TownSearch,
    private val validateCountryUseCase: SearchValidator,
    private val validateSelectedTownUseCase: TownLabelValidator,
    private val getTownLabelUseCase: TownNameFormatter,
    private val addressConverter: AddressMapper,
) : LifecycleHookViewModel<FieldsViewState, Unit>(
    appContext,
    FieldsViewState(
        listOf(
            AutocompleteFieldViewState(
                textFieldViewState = TextFieldViewState(
                    textFieldType = AutofillType.COUNTRY,
                    placeholderResId = StringRes.countryLabel,
                    initialFocus = true,
                    automationTag = "AddressCountryField",
                ),
                automationTag = "AddressCountrySuggestions",
            ),
        ),
    ),
) {
    /**
     * The relay replays its last event to new subscribers, so each resume re-runs the chains on
     * the latest event. The default event has empty text and withSuggestions false, which every
     * filter below rejects.
     */
    private val countryEvents = BehaviorRelay.createDefault(
        ValueEvent(),
    )
    /**
     * Same role as countryEvents, for the town field.
     */
    private val townEvents = BehaviorRelay.createDefault(
        ValueEvent(),
    )
    @Volatile
    private var townSuggestions: List<Town>? = null
    @Volatile
    private var countrySuggestions: List<Country>? = null

    /**
     * Stays set while the user edits the text; the validator compares the text against it.
     */
    private var selectedCountry: Country? = null

    /**
     * Holds selectedCountry only when the last country validation succeeded, otherwise null.
     */
    var validCountry: Country? = null
        private set

    private var selectedTown: Town? = null

    /**
     * Also reset to null when the country stops validating.
     */
    var validTown: Town? = null
        private set

    /**
     * Every subscription is disposed on pause. Validation chains subscribe on io and search chains
     * on computation.
     */
    override fun onResumeHook() {
        super.onResumeHook()

        // The text is written into state before validation. validateCountry sets validCountry
        // before applyCountryValidation reads it through isSelectionComplete.
        bindUntilPause(
            countryEvents.filter { it.hasInput() }
                .map(ValueEvent::value)
                .doOnNext(::applyCountryInput)
                .map(::validateCountry)
                .subscribeOn(Schedulers.io())
                .subscribe(::applyCountryValidation),
        )

        // Searches only typed text that differs from the selected label. throttleLatest passes at
        // most one query per 500 ms and keeps the newest: typing "F", "Fr", "Fra" within 200 ms
        // emits "F" at once and "Fra" at 500 ms. distinctUntilChanged drops a repeated query, and
        // switchMapSingle abandons a running search when a newer query arrives.
        bindUntilPause(
            countryEvents.filter { it.isCountryChanged() }
                .map { (value) -> value.text }
                .throttleLatest(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSingle(::searchCountries)
                .map(::limitCountrySuggestions)
                .doOnNext(::setCountrySuggestions)
                .map(::convertCountrySuggestions)
                .subscribeOn(Schedulers.computation())
                .subscribe(::applyCountrySuggestions),
        )

        // Town version of the validation chain: typed events always pass, and picked or preset
        // labels pass when non-empty.
        bindUntilPause(
            townEvents
                .filter { it.hasCountryInput() }
                .map(ValueEvent::value)
                .doOnNext(::applyTownInput)
                .map(::validateTown)
                .subscribeOn(Schedulers.io())
                .subscribe(::applyTownValidation),
        )

        // Town search with the same throttling, scoped by searchTowns to the selected country.
        bindUntilPause(
            townEvents.filter { it.isTownChanged() }
                .map { (value) -> value.text }
                .throttleLatest(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSingle(::searchTowns)
                .map(::limitTownSuggestions)
                .doOnNext(::setTownSuggestions)
                .map(::convertTownSuggestions)
                .subscribeOn(Schedulers.computation())
                .subscribe(::applyTownSuggestions),
        )
    }

    /**
     * Copied into the state's isValid by both validation steps.
     */
    private fun isSelectionComplete() = validCountry != null && validTown != null

    /**
     * ValueChanged carries typed text, and SuggestionSelected carries an index into the last shown
     * list for that part.
     */
    fun handleAction(action: SuggestionEvent) = when (action) {
        is ValueChanged -> setFieldValue(action.part, action.value)
        is SuggestionSelected -> selectSuggestion(action.part, action.index)
        is SuggestionsDismissed -> clearFieldSuggestions()
    }

    /**
     * Selections are set before the events are emitted so validation compares the label text
     * against them. withSuggestions false keeps the search chains idle. A null country or town
     * gives empty text, which the validation filters skip. The town field is added up front when a
     * town is given, because country validation adds it only once it has run.
     */
    fun setSelection(country: Country?, town: Town?) {
        selectedCountry = country
        if (town != null) {
            updateState {
                it.addFieldIfAbsent(townAutocomplete)
            }
        }
        selectedTown = town
        countryEvents.accept(ValueEvent(country?.label.orEmpty().toTextFieldValue(), false))
        townEvents.accept(ValueEvent(selectedTown?.let(getTownLabelUseCase::formatTown).orEmpty().toTextFieldValue(), false))
    }

    /// PRIVATE
    private fun selectSuggestion(type: AutofillType, index: Int) {
        when (type) {
            AutofillType.COUNTRY -> {
                // getOrNull gives null for an index outside the stored list, or when no search has
                // finished yet. selectedCountry then becomes null, and the empty text that follows
                // is not validated.
                countrySuggestions?.getOrNull(index).also {
                    selectedCountry = it
                    // The picked label goes out with withSuggestions false, so it is validated but
                    // starts no new search.
                    countryEvents.accept(
                        ValueEvent(
                            (it?.label ?: "").toTextFieldValue(),
                        ),
                    )
                }
            }
            AutofillType.TOWN -> {
                townSuggestions?.getOrNull(index).also {

                    selectedTown = it
                    // Notify view we did select something and what it was
                    townEvents.accept(
                        ValueEvent(
                            it?.let(getTownLabelUseCase::formatTown).orEmpty().toTextFieldValue(),
                            false,
                        ),
                    )
                }
            }
            else -> Unit
        }
        // Suggestions for every field are cleared after any pick, valid or not.
        clearFieldSuggestions()
    }

    private fun setFieldValue(type: AutofillType, value: TextFieldValue) =
        when (type) {
            // withSuggestions true lets typed text pass both the validation and the search
            // filters.
            AutofillType.COUNTRY -> countryEvents.accept(
                ValueEvent(
                    value,
                    true,
                ),
            )
            AutofillType.TOWN -> townEvents.accept(
                ValueEvent(
                    value,
                    true,
                ),
            )
            // These field types are not part of this form and are ignored.
            AutofillType.ADDRESS,
            AutofillType.ADDITIONAL,
            AutofillType.DISTRICT,
            AutofillType.POSTCODE,
            AutofillType.NONE,
            -> Unit
        }

    private fun clearFieldSuggestions() = updateState { it.clearSuggestions() }

    // -- Country
    
    private fun ValueEvent.hasInput() = withSuggestions || value.text.isNotEmpty()

    /**
     * Typed events pass even when empty, so clearing the field is validated too.
     */
    private fun ValueEvent.hasCountryInput() = withSuggestions || value.text.isNotEmpty()

    /**
     * Skips a search when the text equals the selected country's label, for example after retyping
     * it exactly.
     */
    private fun ValueEvent.isCountryChanged() = withSuggestions && value.text != selectedCountry?.label

    /**
     * Compares against the same formatted label that picks and presets put into the field.
     */
    private fun ValueEvent.isTownChanged() = withSuggestions && value.text != selectedTown?.let(getTownLabelUseCase::formatTown)
    private fun applyCountryInput(value: TextFieldValue) =
        updateState {
            withCountryText(value, it)
        }

    private fun withCountryText(value: TextFieldValue, state: FieldsViewState) =
        state.withTextValues(
            AutofillType.COUNTRY to value,
        )

    /**
     * The validator gets both the text and the selection. validCountry keeps the selection only on
     * success.
     */
    private fun validateCountry(value: TextFieldValue): ResultState {
        val result = validateCountryUseCase.validateSearch(value.text, selectedCountry)
        validCountry = if (result.isSuccess()) selectedCountry else null
        return result
    }

    private fun applyCountryValidation(result: ResultState) =
        updateState {
            withCountryValidation(result, it)
        }

    // The town field is only shown while a valid country is set
    private fun withCountryValidation(result: ResultState, state: FieldsViewState) =
        state.copy(isValid = isSelectionComplete()).applyValidationToPart(AutofillType.COUNTRY, result)
            .let {
                // An invalid country clears the town pick and its validity and removes the town
                // field. A valid one adds the town field only if it is missing. isValid was
                // computed just before, while validCountry was already null, so it is false.
                if (validCountry == null) {
                    selectedTown = null
                    validTown = null
                    it.removeField(AutofillType.TOWN)
                } else {
                    it.addFieldIfAbsent(townAutocomplete)
                }
            }

    /**
     * A failed search becomes an empty list, so the chain keeps running and publishes no
     * suggestions.
     */
    private fun searchCountries(query: String) =
        getCountrySuggestionsUseCase.searchCountries(query, false).onErrorReturnItem(emptyList())

    /**
     * The cap is applied before both storing and display, so indexes stay aligned.
     */
    private fun limitCountrySuggestions(suggestions: List<Country>) =
        suggestions.take(20)

    private fun setCountrySuggestions(suggestions: List<Country>) {
        countrySuggestions = suggestions
    }

    /**
     * Only the text of each dropdown item goes into state.
     */
    private fun convertCountrySuggestions(suggestions: List<Country>): ImmutableList<String> =
        addressConverter.toDropdownItems(suggestions).map { it.text }.toImmutableList()

    private fun applyCountrySuggestions(items: ImmutableList<String>) =
        updateState {
            withCountrySuggestions(items, it)
        }

    private fun withCountrySuggestions(items: ImmutableList<String>, state: FieldsViewState) =
        state.withSuggestions(AutofillType.COUNTRY, items)

    // -- Town

    private fun applyTownInput(value: TextFieldValue) =
        updateState {
            withTownText(value, it)
        }

    private fun withTownText(value: TextFieldValue, state: FieldsViewState) =
        state.withTextValues(
            AutofillType.TOWN to value,
        )

    /**
     * Same pattern as validateCountry, with the formatted town label as the expected text.
     */
    private fun validateTown(value: TextFieldValue): ResultState {
        val result = validateSelectedTownUseCase.validate(value.text, selectedTown)
        validTown = if (result.isSuccess()) selectedTown else null
        return result
    }

    private fun applyTownValidation(result: ResultState) =
        updateState {
            withTownValidation(result, it)
        }

    /**
     * Unlike the country step, this never changes which fields are shown.
     */
    private fun withTownValidation(result: ResultState, state: FieldsViewState) =
        state.copy(isValid = isSelectionComplete()).applyValidationToPart(AutofillType.TOWN, result)

    /**
     * With no selected country, the search uses France's country code.
     */
    private fun searchTowns(query: String) =
        getTownSuggestionsUseCase.searchTowns(query, selectedCountry?.code ?: Locale.FRANCE.country).onErrorReturnItem(emptyList())

    private fun limitTownSuggestions(suggestions: List<Town>) =
        suggestions.take(20)

    private fun setTownSuggestions(suggestions: List<Town>) {
        townSuggestions = suggestions
    }

    /**
     * Towns are formatted with the same formatter used on pick and in isTownChanged, so a picked
     * suggestion's text matches its label.
     */
    private fun convertTownSuggestions(suggestions: List<Town>): ImmutableList<String> =
        addressConverter.toSuggestionItems(suggestions.map(getTownLabelUseCase::formatTown)).map { it.text }.toImmutableList()

    private fun applyTownSuggestions(items: ImmutableList<String>) =
        updateState {
            withTownSuggestions(items, it)
        }

    private fun withTownSuggestions(items: ImmutableList<String>, state: FieldsViewState) =
        state.withSuggestions(AutofillType.TOWN, items)

    /**
     * withSuggestions is true for typed text and false for picks and presets.
     */
    private data class ValueEvent(
        val value: TextFieldValue = TextFieldValue(),
        val withSuggestions: Boolean = false,
    )

    companion object {
        // Template for the town field, added once the country validates or a town is preset. It
        // also asks for initial focus.
        private val townAutocomplete = AutocompleteFieldViewState(
            textFieldViewState = TextFieldViewState(
                textFieldType = AutofillType.TOWN,
                placeholderResId = StringRes.townLabel,
                initialFocus = true,
                automationTag = "AddressTownField",
            ),
            automationTag = "AddressTownSuggestions",
        )
    }

    /** Each get() makes a new birthplace fields view model. */
    interface Factory {
        fun get(): BirthplaceViewModel
    }

    // The field pipelines run from resume to pause.
    private fun bindUntilPause(disposable: Disposable) = disposable.addPauseDisposable()
}
