/*
 * Immutable screen state for the prechat form: each field's text, visual state and error, plus
 * navigation and close-confirmation flags.
 */
package com.jaldavex.feature.chat.ui.prechat

import betting2.TextResource
import com.jaldavex.tactics.inputfields.InputFieldState

data class PrechatViewState(
	val nameInput: PrechatInput,
	val emailInput: PrechatInput,
	val canGoNext: Boolean,
	val displayCloseConfirmation: Boolean = false
) {

	data class PrechatInput(
		val value: String,
		val fieldState: InputFieldState,
		val errorMessage: TextResource?,
	)
}
