package com.jaldavex.feature.register.ui.firstnames

import com.github.michaelbull.result.Result
import validation.NameError
import com.jaldavex.tactics.inputfields.StepIndicatorState
import compose.text.toTextFieldValue
import kotlinx.collections.immutable.toImmutableList
import validation.NameValidator

/**
 * Transform UI inputs from the view into [RegisterFirstNamesViewState].
 *
 */
class RegisterFirstNamesStateMapper(
    private val firstNamesFieldViewStateConverter: FirstNameFieldStateMapper,
    private val validateNameUseCase: NameValidator
) {

    // region state
    /**
     * Validate the cached first names and map them to first names field states.
     *
     * @return Updated view state.
     */
    fun mapCachedFirstNames(
        viewState: RegisterFirstNamesViewState,
        cachedFirstNames: List<String?>
    ): RegisterFirstNamesViewState =
        cachedFirstNames
            .mapIndexed { firstNameIndex, stringValue ->
                val filteredStringValue = stringValue.orEmpty()
                // A null cached entry is validated and shown as an empty string; the list position
                // is passed as the index being validated.
                val validationResult = validateNameUseCase.validate(
                    text = filteredStringValue,
                    mode = firstNameIndex
                )
                val textFieldValue = filteredStringValue.toTextFieldValue()
                // Only the last cached field gets focus, and only it can be removed, but never at
                // index 0. With 3 names, index 2 is focused and removable; with 1 name, index 0 is
                // focused but not removable.
                val firstNameField =
                    RegisterFirstNamesFieldViewState(
                        firstNameIndex = firstNameIndex,
                        fieldValue = textFieldValue,
                        initialFocus = firstNameIndex == cachedFirstNames.lastIndex,
                        hasRemoveButton = cachedFirstNames.lastIndex == firstNameIndex &&
                            firstNameIndex > 0
                    )
                firstNamesFieldViewStateConverter.mapValidationResult(
                    validationResult,
                    firstNameField
                )
            }
            .let { fields ->
                buildViewState(viewState, fields)
            }

    /**
     * Map a validation result for an individual first name field into the given view state.
     *
     * @param viewState The current view state for the entire view.
     * @param fieldIndex The index of the field that was updated.
     * @param validationResult The validation result.
     * @return View state of the fragment.
     */
    fun updateFirstName(
        viewState: RegisterFirstNamesViewState,
        fieldIndex: Int,
        validationResult: Result<Unit, NameError>
    ): RegisterFirstNamesViewState {
        // Fields are matched by firstNameIndex, not list position. If no field has fieldIndex,
        // every field is kept unchanged.
        val fields = viewState.fieldStates.map { current ->
            if (current.firstNameIndex == fieldIndex) {
                firstNamesFieldViewStateConverter.mapValidationResult(
                    validationResult,
                    current
                )
            } else {
                current
            }
        }
        // Rebuilding recomputes the next-button flag from all fields, since one field's result can
        // flip it. An empty field list enables the button, because all() holds when there are no
        // elements.
        return buildViewState(viewState, fields)
    }
    // endregion

    private fun buildViewState(
        previousState: RegisterFirstNamesViewState,
        fields: List<RegisterFirstNamesFieldViewState>
    ): RegisterFirstNamesViewState =
        previousState.copy(
            fieldStates = fields.toImmutableList(),
            isNextButtonEnabled = checkIsNextButtonEnabledInternal(fields)
        )

    // region next button enable
    // Each field must either be filled without an error message, or be an empty additional first name.
    private fun checkIsNextButtonEnabledInternal(existedFields: List<RegisterFirstNamesFieldViewState>) =
        existedFields.all {
            (
                it.fieldValue.text.isNotBlank() &&
                    it.validationMessages.none { message ->
                        message.style == StepIndicatorState.ERROR
                    }
                ) ||
                (it.fieldValue.text.isBlank() && it.firstNameIndex > 0)
        }
    // endregion
}
