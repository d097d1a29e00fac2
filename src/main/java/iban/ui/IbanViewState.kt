/*
 * Immutable input for IbanComponent: the text, mask, placeholders, field state, validation
 * messages and an optional end decoration.
 */
package iban.ui

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage

/**
 * The defaults give an empty, unmasked field in DEFAULT state with no messages and no end
 * decoration.
 */
data class IbanViewState(
  val endDecoration: Int? = null,
  val mask: String = "",
  val placeholder: String = "",
  val progressivePlaceholder: String = "",
  val state: InputFieldState = InputFieldState.DEFAULT,
  val text: String = "",
  val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
)
