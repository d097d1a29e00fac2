/*
 * Drives the registration step where the user enters one or more first names. Edits arrive through
 * dispatch and are pushed into a relay. While the screen is resumed, a subscription copies each
 * value into the view state, validates it, stores the accepted text in fieldValues under its field
 * index and maps the result into the view state. Adding and removing fields changes both
 * fieldValues and the field states, and they must stay in step, because input for an index missing
 * from fieldValues is dropped. On Next the stored values go to the activity view model and
 * navigation is emitted, and names cached there refill the fields on create.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import analytics.registration.RegistrationAnalytics
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import kotlinx.collections.immutable.toImmutableList
import app.lifecycle.NavigationAction
import validation.NameValidator

class FirstNamesPresenter(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validateNameUseCase: NameValidator,
    private val firstNamesViewStateConverter: RegisterFirstNamesStateMapper,
) : BaseRegisterFragment<RegisterFirstNamesViewState, RegisterViewEffect>(appContext, RegisterFirstNamesViewState()) {
    /**
     * Creates presenters; FirstNamesPresenterProvider implements it by delegating to
     * FirstNamesPresenterFactory.
     */
    interface FirstNamesView {
        fun create(): FirstNamesPresenter
    }

    /**
     * Maps field index to stored text and starts with one empty field 0, matching the single
     * default field state. mutableMapOf keeps insertion order, and that order becomes the
     * published list.
     */
    private val fieldValues = mutableMapOf<Int, String>(0 to "")

    /**
     * A BehaviorRelay keeps the latest input, so the subscription made on the next resume first
     * receives the last value accepted while paused.
     */
    private val inputRelay: BehaviorRelay<RegisterFirstNamesIndexValue> = BehaviorRelay.create()
    override val stepIndex: Int = RegisterConstants.firstNamesLayoutId
    private val nextNavigation: NavigationAction =
        NavigationAction.NavigateTo(FirstnamesNavigation.getFirstnamesDestination())

    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(nextNavigation))
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // Restores only when something is left after dropping nulls; each name is stored at its
        // position in the filtered list, so a cached list with a null in it shifts the later names
        // down by one.
        activityViewModel?.firstNamesList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.also { cachedFirstNames ->
            cachedFirstNames.forEachIndexed { index, firstName ->
                fieldValues[index] = firstName
            }
            updateState { currentState ->
                firstNamesViewStateConverter.mapCachedFirstNames(currentState, cachedFirstNames)
            }
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/FirstName")
        // The update step runs before distinctUntilChanged, so an input with the same index and
        // text still reaches the view state, but validation is skipped. For example, typing "Ann"
        // and then moving the cursor validates once. Only the previous item is compared, so going
        // back to another field with unchanged text validates again.
        inputRelay
            .filter { it.index in fieldValues.keys }
            .doOnNext { indexValue ->
                updateState { currentState -> currentState.updateFieldValue(indexValue) }
            }
            .distinctUntilChanged { value -> value.index to value.textFieldValue.text }
            .map { indexValue ->
                indexValue to validateNameUseCase.validate(
                    text = indexValue.textFieldValue.text,
                    mode = indexValue.index,
                )
            }
            .doOnNext { (indexValue, validationResult) ->
                val value = indexValue.textFieldValue.text
                // Blank extra first names are kept; other invalid values are stored as empty.
                val valueToStore = if (validationResult.isOk || (value.isBlank() && indexValue.index > 0)) value else null
                // orEmpty turns a rejected value into "", so an invalid name still keeps its index
                // and is published as an empty string.
                fieldValues[indexValue.index] = valueToStore.orEmpty()
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { (indexValue, validationResult) ->
                updateState { currentState ->
                    firstNamesViewStateConverter.updateFirstName(currentState, indexValue.index, validationResult)
                }
            }
            .addPauseDisposable()
    }

    internal fun dispatch(
        action: RegisterFirstNamesAction,
    ) {
        when (action) {
            is RegisterFirstNamesAction.FieldsAction -> when (val event = action.fieldsAction) {
                is RegisterFirstNamesEvent.OnValueChanged -> emitInputValue(event.registerFirstNamesIndexValue)
                is RegisterFirstNamesEvent.RemoveFirstNameClicked -> removeField(event.firstNameIndex)
                RegisterFirstNamesEvent.AddFirstNameClicked -> addField()
            }

            RegisterFirstNamesAction.NextButtonClicked -> publishFieldValues()
        }
    }

    /**
     * The new index is the number of stored values; with fields 0, 1 and 2 it is 3. Every earlier
     * field loses focus and its remove button. The new field gets focus, and gets a remove button
     * only while its index is below 5, so index 4 has one and index 5 has none.
     */
    private fun addField() {
        val newIndex = fieldValues.values.size
        fieldValues.put(newIndex, "")
        updateState { currentState ->
            currentState.copy(
                fieldStates = (currentState.fieldStates.map { fieldState ->
                    fieldState.copy(
                        initialFocus = false,
                        hasRemoveButton = false,
                    )
                } + RegisterFirstNamesFieldViewState(
                    firstNameIndex = newIndex,
                    initialFocus = true,
                    hasRemoveButton = newIndex < 5,
                )).toImmutableList()
            )
        }
    }

    /**
     * Drops both the value and the field state, then gives focus and the only remove button to the
     * field one index lower. Removing 2 from 0, 1, 2 leaves 1 focused with a button; field 0 never
     * gets a button.
     */
    private fun removeField(firstNameIndex: Int) {
        fieldValues.remove(firstNameIndex)
        updateState { currentState ->
            currentState.copy(
                fieldStates = currentState.fieldStates
                    .filterNot { it.firstNameIndex == firstNameIndex }
                    .map { fieldState ->
                        fieldState.copy(
                            initialFocus = fieldState.firstNameIndex == firstNameIndex - 1,
                            hasRemoveButton = fieldState.firstNameIndex > 0 && fieldState.firstNameIndex == firstNameIndex - 1
                        )
                    }.toImmutableList()
            )
        }
    }

    private fun emitInputValue(indexValue: RegisterFirstNamesIndexValue) {
        inputRelay.accept(indexValue)
    }

    private fun publishFieldValues() {
        activityViewModel?.apply {
            // The list follows map insertion order rather than index order, and it includes the
            // empty strings stored for invalid names.
            firstNamesList = fieldValues.values.toList()
        }
        // Navigation happens even when activityViewModel is null and nothing was stored.
        navigateToStep()
    }
}
