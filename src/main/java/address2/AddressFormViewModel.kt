/*
 * Runs a three-field address form (address, additional line and town) with validation and
 * autocomplete. User events enter through handleAction and are pushed into three BehaviorRelays.
 * The pipelines set up in bindStreams echo the text into the shared FieldsViewState, validate each
 * field and, for address and town, fetch debounced suggestions. Every state change goes through
 * stateUpdaterProvider, which must be assigned before bindStreams, handleAction or restoreState,
 * or the lateinit access throws. Validated values are kept in address, additionalAddress and
 * validatedTown, and the form counts as complete only when all three are non-null.
 */
package address2

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.extensions.addTo
import app.location.AddressSearch
import app.location.AddressValidator
import app.location.LineValidator
import app.location.TownLabelValidator
import app.location.TownNameFormatter
import app.location.TownSearch
import app.location.TownValidator
import res.StringRes
import com.jaldavex.core.textfield.ui.AutofillType
import com.jaldavex.core.textfield.ui.FieldViewState.AutocompleteFieldViewState
import com.jaldavex.core.textfield.ui.FieldViewState.TextFieldViewState
import com.jaldavex.core.textfield.ui.FieldsViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import com.jaldavex.core.textfield.ui.applyValidationToPart
import com.jaldavex.core.textfield.ui.clearSuggestions
import com.jaldavex.core.textfield.ui.withSuggestions
import com.jaldavex.core.textfield.ui.withTextValues
import com.github.michaelbull.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import compose.text.toTextFieldValue
import geo.model.Town
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import places.autocomplete.GooglePlaceAddress
import places.autocomplete.GooglePlaceAddressPrediction
import result2.ResultState
import result2.isSuccess
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions", "LongMethod", "LocalVariableName")
class AddressFormViewModel(
    private val getTownSuggestionsUseCase: TownSearch,
    private val getAddressSuggestionsUseCase: AddressSearch,
    private val getAddressUseCase: AddressValidator,
    private val validateAddressUseCase: TownValidator,
    private val validateAdditionalAddressUseCase: LineValidator,
    private val validateSelectedTownUseCase: TownLabelValidator,
    private val getTownLabelUseCase: TownNameFormatter,
    private val addressConverter: AddressMapper,
) {
    /**
     * Receives a transform of FieldsViewState; the owner applies it to its current state, so this
     * class never holds the live state itself.
     */
    internal lateinit var stateUpdaterProvider: ((FieldsViewState) -> FieldsViewState) -> Unit

    /**
     * withSuggestions is true only for user typing. It starts a suggestion search and lets empty
     * text through the validation filters, while programmatic updates keep the default false and
     * start no search.
     */
    private data class ValueEvent(
        val value: TextFieldValue = TextFieldValue(),
        val withSuggestions: Boolean = false
    )

    /**
     * BehaviorRelay replays its latest value to new subscribers, so values accepted before
     * bindStreams are still processed. The default empty ValueEvent fails both filters on this
     * relay and on townInput, so it triggers nothing.
     */
    private val addressInput = BehaviorRelay.createDefault(ValueEvent())
    /**
     * No filter is applied to this relay downstream, so its initial empty value is validated as
     * soon as bindStreams subscribes.
     */
    private val additionalInput = BehaviorRelay.createDefault(TextFieldValue())
    private val townInput = BehaviorRelay.createDefault(ValueEvent())

    /**
     * Each of these holds a value only after its validator succeeded; null means invalid or not
     * yet checked.
     */
    var address: String? = null
        private set
    var additionalAddress: String? = null
        private set
    var validatedTown: Town? = null
        private set

    /**
     * Set from a town suggestion, from a loaded place or by restoreState; updateTown validates the
     * town text against it.
     */
    private var selectedTown: Town? = null
    /**
     * The last suggestion lists are kept so that a SuggestionSelected index maps back to the item.
     * The mapped label lists keep the same order, so the indexes line up.
     */
    private var addressSuggestions: List<GooglePlaceAddressPrediction>? = null
    private var townSuggestions: List<Town>? = null
    private val disposables = CompositeDisposable()

    /**
     * Initial fields in display order: address with autocomplete first and focused, then the
     * additional line, then town with autocomplete.
     */
    val state = FieldsViewState(
        fields = listOf(
            AutocompleteFieldViewState(
                textFieldViewState = TextFieldViewState(
                    textFieldType = AutofillType.ADDRESS,
                    initialFocus = true,
                    placeholderResId = StringRes.addressPlaceholder,
                    automationTag = "AddressAddressField",
                ),
                automationTag = "AddressAddressSuggestions",
            ),
            TextFieldViewState(
                textFieldType = AutofillType.ADDITIONAL,
                placeholderResId = StringRes.additionalPlaceholder,
                automationTag = "AddressAdditionalField",
            ),
            AutocompleteFieldViewState(
                textFieldViewState = TextFieldViewState(
                    textFieldType = AutofillType.TOWN,
                    placeholderResId = StringRes.townPlaceholder,
                    automationTag = "AddressTownField",
                ),
                automationTag = "AddressTownSuggestions",
            ),
        ),
    )

    /**
     * Runs the town validator on the address text and stores that text only on Ok, so a failing
     * edit clears address.
     */
    private fun updateAddress(value: TextFieldValue): Result<Any, Any> {
        val result = validateAddressUseCase.validateTown(value.text)
        address = if (result.isOk) value.text else null
        return result
    }

    /**
     * isValid is read from isComplete when the transform runs, after the update function has
     * already set or cleared its property.
     */
    private fun FieldsViewState.applyAddressValidation(
        result: Result<Any, Any>
    ): FieldsViewState = copy(isValid = isComplete).applyValidationToPart(
        AutofillType.ADDRESS, ResultState.ResultWrapper(result)
    )

    private fun updateAddressSuggestions(suggestions: List<Town>) {
        townSuggestions = suggestions
    }

    private fun List<Town>.toPairTown(): ImmutableList<String> =
        map { getTownLabelUseCase.formatTown(it) }.toImmutableList()

    private fun FieldsViewState.applySuggestions(
        suggestions: ImmutableList<String>
    ): FieldsViewState = withSuggestions(AutofillType.TOWN, suggestions)

    private fun updateSuggestions(suggestions: List<GooglePlaceAddressPrediction>) {
        addressSuggestions = suggestions
    }

    /**
     * A prediction with primaryText "10 Main St" and secondaryText "Springfield" becomes "10 Main
     * St, Springfield".
     */
    private fun List<GooglePlaceAddressPrediction>.toPairString(): ImmutableList<String> =
        map { "${it.primaryText}, ${it.secondaryText}" }.toImmutableList()

    private fun FieldsViewState.applyAddressSuggestions(
        suggestions: ImmutableList<String>
    ): FieldsViewState = withSuggestions(AutofillType.ADDRESS, suggestions)

    /**
     * Fills the form from a loaded place. The address event carries withSuggestions false, so it
     * is revalidated but starts no new search.
     */
    private fun updateValues(value: GooglePlaceAddress) {
        address = value.address
        addressInput.accept(ValueEvent(value = address.orEmpty().toTextFieldValue()))

        // Only a non-blank postal code counts as a town. Without one, an empty Town is used and
        // the town field is sent with withSuggestions true, so the town search and validation run.
        val hasTown = !value.postalCode.isNullOrBlank()
        val town = if (hasTown) Town(
            name = value.cityName,
            postcode = value.postalCode
        ) else Town()
        selectedTown = town

        townInput.accept(
            ValueEvent(
                value = getTownLabelUseCase.formatTown(town).orEmpty().toTextFieldValue(),
                withSuggestions = !hasTown,
            )
        )
    }

    private fun FieldsViewState.applyAdditionalValidation(
        result: Result<Any, Any>
    ): FieldsViewState = copy(isValid = isComplete).applyValidationToPart(
        AutofillType.ADDITIONAL, ResultState.ResultWrapper(result)
    )

    private fun updateAdditional(value: TextFieldValue): Result<Any, Any> {
        val result = validateAdditionalAddressUseCase.validateLine(value.text)
        additionalAddress = if (result.isOk) value.text else null
        return result
    }

    /**
     * The validator compares the text with selectedTown, and validatedTown is kept only on
     * success, so editing the text away from the chosen town clears it.
     */
    private fun updateTown(value: TextFieldValue): ResultState {
        val result = validateSelectedTownUseCase.validate(
            text = value.text,
            town = selectedTown,
        )
        validatedTown = if (result.isSuccess()) selectedTown else null
        return result
    }

    private fun FieldsViewState.applyTownValidation(
        result: ResultState
    ): FieldsViewState = copy(isValid = isComplete).applyValidationToPart(AutofillType.TOWN, result)

    private val isComplete: Boolean
        get() = address != null && additionalAddress != null && validatedTown != null

    /**
     * For TOWN, a missing list or an out-of-range index leaves selectedTown null and empties the
     * town field. For ADDRESS, the place is loaded asynchronously.
     */
    private fun updateSelectedTown(part: AutofillType, index: Int) {
        when (part) {
            AutofillType.TOWN -> {
                selectedTown = townSuggestions?.getOrNull(index)

                val townValue = selectedTown?.let {
                    getTownLabelUseCase.formatTown(it)
                }.orEmpty().toTextFieldValue()
                townInput.accept(ValueEvent(value = townValue, withSuggestions = false))
            }

            AutofillType.ADDRESS -> {
                val prediction = addressSuggestions?.getOrNull(index)
                prediction?.placeId?.let { placeId ->
                    getAddressUseCase.validateAddressById(placeId)
                        .doOnSubscribe {
                            // Shows the town field as pending while the place is loading.
                            updateState {
                                it.applyValidationToPart(AutofillType.TOWN, ResultState.Pending)
                            }
                        }
                        .doOnError {
                            // On failure the town is reset to an empty Town and its text is
                            // cleared. The empty error handler passed to subscribe then absorbs
                            // the error.
                            selectedTown = Town()
                            townInput.accept(ValueEvent(
                                value = "".toTextFieldValue(),
                                withSuggestions = false,
                            ))
                        }
                        .subscribe({
                            updateValues(it)
                        }, {}).addTo(disposables)
                }
            }

            else -> {}
        }
        // Runs right away, before any asynchronous place lookup finishes, so the suggestion lists
        // close as soon as a choice is made.
        refreshState()
    }

    /**
     * Address and town edits are marked withSuggestions, so even cleared text is validated and
     * searched.
     */
    private fun update(part: AutofillType, value: TextFieldValue) {
        when (part) {
            AutofillType.ADDRESS -> {
                addressInput.accept(ValueEvent(value = value, withSuggestions = true))
            }

            AutofillType.ADDITIONAL -> {
                additionalInput.accept(value)
            }

            AutofillType.TOWN -> {
                townInput.accept(ValueEvent(value = value, withSuggestions = true))
            }

            else -> {}
        }
    }

    private fun updateState(update: (FieldsViewState) -> FieldsViewState) {
        stateUpdaterProvider.invoke(update)
    }

    private fun refreshState() {
        updateState { it.clearSuggestions() }
    }

    /**
     * Single entry point for UI events: dismissing clears suggestions, selecting resolves an
     * index, and typing feeds the relays.
     */
    fun handleAction(action: SuggestionEvent) {
        when (action) {
            is SuggestionEvent.SuggestionsDismissed -> refreshState()
            is SuggestionEvent.SuggestionSelected -> updateSelectedTown(action.part, action.index)
            is SuggestionEvent.ValueChanged -> update(action.part, action.value)
        }
    }

    fun dispose() {
        disposables.dispose()
    }

    @Suppress("UnsafeCallOnNullableType")
    fun bindStreams() {
        // Text is echoed into the state before distinctUntilChanged, so cursor and selection
        // changes still reach the UI. Validation runs only when the text itself changes; a pure
        // cursor move is echoed but not revalidated.
        addressInput.filter { it.withSuggestions || it.value.text.isNotEmpty() }
            .map { it.value }
            .doOnNext { value -> updateState { it.withTextValues(AutofillType.ADDRESS to value) } }
            .distinctUntilChanged { it.text }
            .map(::updateAddress)
            .subscribeOn(Schedulers.io())
            .subscribe { result ->
                updateState { state -> state.applyAddressValidation(result) }
            }
            .addTo(disposables)

        // A search starts only after 500 ms without typing. switchMapSingle drops a pending search
        // when newer text arrives. A failed search yields an empty list and keeps the stream
        // alive.
        addressInput.filter { it.withSuggestions }
            .map { it.value.text }
            .debounce(TIME_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapSingle {
                getAddressSuggestionsUseCase.searchAddresses(it).onErrorReturnItem(listOf())
            }
            .doOnNext(::updateSuggestions)
            .map { it.toPairString() }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.computation())
            .subscribe { suggestions ->
                updateState { it.applyAddressSuggestions(suggestions) }
            }
            .addTo(disposables)

        // Same echo-then-validate pattern as the address stream, without a filter, so every value,
        // including empty text, is validated.
        additionalInput
            .doOnNext { value -> updateState { it.withTextValues(AutofillType.ADDITIONAL to value) } }
            .distinctUntilChanged { it.text }
            .map(::updateAdditional)
            .subscribeOn(Schedulers.io())
            .subscribe { result ->
                updateState { it.applyAdditionalValidation(result) }
            }
            .addTo(disposables)

        // Town validation uses the same filter as the address stream: programmatic empty text is
        // skipped, while user-cleared text is validated and clears validatedTown.
        townInput.filter { it.withSuggestions || it.value.text.isNotEmpty() }
            .map { it.value }
            .doOnNext { value -> updateState { it.withTextValues(AutofillType.TOWN to value) } }
            .distinctUntilChanged { it.text }
            .map(::updateTown)
            .subscribeOn(Schedulers.io())
            .subscribe { result ->
                updateState { it.applyTownValidation(result) }
            }.addTo(disposables)


        // Town search uses the same 500 ms debounce and switchMapSingle as the address search.
        // Results are capped at the first 20 towns before they are stored and turned into labels.
        townInput.filter { it.withSuggestions }
            .map { it.value.text }
            .debounce(TIME_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapSingle {
                getTownSuggestionsUseCase.searchTowns(it).onErrorReturnItem(listOf())
            }
            .map { towns -> towns.take(20) }
            .doOnNext(::updateAddressSuggestions)
            .map { it.toPairTown() }
            .subscribeOn(Schedulers.computation())
            .subscribe { suggestions ->
                updateState { it.applySuggestions(suggestions) }
            }
            .addTo(disposables)
    }

    /**
     * selectedTown is set before the town label is emitted, so the town validation compares the
     * restored text against that town. All events carry withSuggestions false, so no search runs
     * and empty values are skipped for address and town.
     */
    fun restoreState(address: String?, additional: String?, town: Town?) {
        selectedTown = town
        addressInput.accept(ValueEvent(value = address.orEmpty().toTextFieldValue()))
        additionalInput.accept(additional.orEmpty().toTextFieldValue())
        // A null town gives empty text, which the town filters drop, so validatedTown stays unset.
        townInput.accept(ValueEvent(value = town?.let { getTownLabelUseCase.formatTown(it) }.orEmpty().toTextFieldValue()))
    }

    companion object {
        /**
         * Quiet period in milliseconds that typing must pause for before a suggestion search
         * starts.
         */
        private const val TIME_DEBOUNCE_MILLIS = 500L
    }
}
