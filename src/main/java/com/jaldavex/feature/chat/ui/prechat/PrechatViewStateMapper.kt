/*
 * Turns raw name and email text and their validation results into a PrechatViewState. Each error
 * becomes a message, except EMPTY, which maps to none. createInput then drops the message for
 * blank fields. canGoNext needs both raw errors to be null.
 */
package com.jaldavex.feature.chat.ui.prechat

import app.chat.model.ChatInputError
import betting2.TextResource
import com.jaldavex.feature.chat.ui.ChatStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import validation.EmailError

class PrechatViewStateMapper {

	// An error is only shown once the field holds some text.
	private fun createInput(
		value: String,
		error: TextResource?
	): PrechatViewState.PrechatInput {

		// Example: an empty value with INVALID_PATTERN gives DEFAULT and no message. Text with a
		// null error also stays DEFAULT.
		val fieldState = when {
			error == null || value.isEmpty() -> InputFieldState.DEFAULT
			else -> InputFieldState.ERROR
		}

		val errorMessage = if (value.isNotEmpty()) {
			error
		} else {
			null
		}

		return PrechatViewState.PrechatInput(value, fieldState, errorMessage)
	}

	fun createViewState(
		name: String,
		email: String,
		nameError: ChatInputError?,
		emailError: EmailError?
	): PrechatViewState {
		val mappedNameError = nameError?.let {
			when (it) {
				// EMPTY shows no message, but it still makes canGoNext false below.
				ChatInputError.EMPTY -> null
				ChatInputError.INVALID_PATTERN -> TextResource.SingularText(ChatStrings.invalidNameError)
			}
		}
		val nameInput = createInput(name, mappedNameError)

		val mappedEmailError = emailError?.let {
			when (it) {
				EmailError.EMPTY -> null
				EmailError.INVALID_EMAIL -> TextResource.SingularText(ChatStrings.invalidEmailError)
			}
		}
		val emailInput = createInput(email, mappedEmailError)

		// This checks the raw errors, not the mapped messages, so an empty field blocks proceeding
		// even though it shows no error.
		val canGoNext = nameError == null && emailError == null

		// displayCloseConfirmation keeps its false default here.
		return PrechatViewState(nameInput, emailInput, canGoNext)
	}
}
