/*
 * Immutable UI state for one stake input field: its numeric amount, the editable text with its
 * selection, the field's specs, any validation messages and the end decoration, defaulting to
 * zero, empty text, no messages and a currency decoration.
 */
package com.jaldavex.feature.galsavex.ui.stake

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.text.input.TextFieldValue
import betting4.Decimal
import betting4.zeroAmount
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.ValidationMessage

data class StakeFieldViewState(
  val value: Decimal = zeroAmount,
  val textFieldValue: TextFieldValue = TextFieldValue(),
  val specs: InputFieldSpecs = InputFieldSpecs(),
  val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
  val endDecoration: StakeFieldType = StakeFieldType.Currency(),
)
