/*
 * Applies validation results to a town field state and to a two-field form state, then checks the
 * resulting input state and messages. Each call's result is what the next call is applied to, so
 * the pending and passed cases start from an already failed field. applyValidationToPart picks
 * fields by their AutofillType, and that includes a text field wrapped in an autocomplete field.
 */
package com.jaldavex.core.textfield.ui

import app.error2.TextFieldError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.jaldavex.core.textfield.ui.FieldViewState.TextFieldViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result2.ResultState

/** The validation rules the deposit threshold and address fields show their errors with. */
class TextFieldReducersTest {

    /**
     * The base state each test starts from; only its type, TOWN, is set.
     */
    private val field = TextFieldViewState(textFieldType = AutofillType.TOWN)

    @Test
    fun aFailedValidationShowsItsMessageOnlyWhenTheTextHasEnoughData() {
        val shown = field.applyValidation(ResultState.ResultWrapper(Err(TextFieldError(errorMessage = "Invalid town"))))
        assertEquals(InputFieldState.ERROR, shown.inputFieldState)
        assertEquals(listOf("Invalid town"), shown.validationMessages.map { it.text })

        // A result with hasEnoughData = false still puts the field in ERROR but must add no
        // message.
        val tooShort = field.applyValidation(ResultState.ResultWrapper(Err(TextFieldError(hasEnoughData = false))))
        assertEquals(InputFieldState.ERROR, tooShort.inputFieldState)
        assertTrue(tooShort.validationMessages.isEmpty())
    }

    @Test
    fun pendingAndPassedValidationsClearTheError() {
        val failed = field.applyValidation(ResultState.ResultWrapper(Err(TextFieldError(errorMessage = "Invalid town"))))
        // Pending on a failed field moves it to VALIDATING.
        assertEquals(InputFieldState.VALIDATING, failed.applyValidation(ResultState.Pending).inputFieldState)
        // Ok(Unit) on the failed field should return it to DEFAULT and drop its message.
        val passed = failed.applyValidation(ResultState.ResultWrapper(Ok(Unit)))
        assertEquals(InputFieldState.DEFAULT, passed.inputFieldState)
        assertTrue(passed.validationMessages.isEmpty())
    }

    @Test
    fun aPartResultReachesOnlyTheFieldsOfThatPart() {
        val state = FieldsViewState(
            fields = listOf(
                field,
                FieldViewState.AutocompleteFieldViewState(TextFieldViewState(textFieldType = AutofillType.COUNTRY)),
            ),
        )
        // Only the COUNTRY field at index 1 should change; the TOWN field at index 0 stays
        // DEFAULT.
        val updated = state.applyValidationToPart(AutofillType.COUNTRY, ResultState.ResultWrapper(Err(TextFieldError())))
        assertEquals(InputFieldState.DEFAULT, updated.fields[0].textFieldViewState.inputFieldState)
        assertEquals(InputFieldState.ERROR, updated.fields[1].textFieldViewState.inputFieldState)
    }
}
