/*
 * Applies stake keyboard input to the focused stake field, sending each new TextFieldValue to
 * StakeFieldStore instead of returning it. Accepted presses give a light vibration; a press
 * refused at the length limit gives a medium one. Edits are made at selection.start of the value
 * the caller passes in.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import app.format.CurrencyManager
import compose.text.toTextFieldValue

class StakeKeyboardHandler internal constructor(
    private val vibratorHelperInjected: VibratorController,
    private val currencyManager: CurrencyManager,
    private val stakeFieldHandler: StakeFieldStore,
) {
    fun onSuggestedStakeClicked(
        item: SuggestedStakeItem,
        focusedStakeFieldId: String,
    ) {
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.LIGHT)

        // Suggested stakes replace the whole field value and also pass the suggestion's position
        // to the store.
        stakeFieldHandler.setValue(
            focusedStakeFieldId,
            item.value.toTextFieldValue(),
            item.position,
        )
    }

    fun onKeyPressed(
        keyboardKey: KeyboardKey,
        focusedStakeFieldId: String,
        textFieldValue: TextFieldValue,
    ) {
        // Delete is handled before the length check, so a full field can still be shortened.
        if (keyboardKey == KeyboardKey.Delete) {
            vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.LIGHT)

            deleteCharacter(focusedStakeFieldId, textFieldValue)
            return
        }

        // Maximum length of the stake input
        if (textFieldValue.text.length >= 15) {
            vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.MEDIUM)
            return
        }

        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.LIGHT)

        // The separator key inserts the locale's decimal separator, not its key name.
        val textToInsert = if (keyboardKey == KeyboardKey.Comma) currencyManager.getDecimalSeparator() else keyboardKey.value
        insertText(textToInsert, focusedStakeFieldId, textFieldValue)
    }

    private fun insertText(
        textToInsert: String,
        stakeId: String,
        textFieldValue: TextFieldValue,
    ) {
        // Inserts at the caret, then advances it by one; e.g. "12" with caret at 1 and key Five
        // gives "152" with caret at 2.
        val newText = StringBuilder(textFieldValue.text).insert(textFieldValue.selection.start, textToInsert).toString()
        val newValue =
            textFieldValue.copy(
                text = newText,
                selection = TextRange(textFieldValue.selection.start + 1),
            )

        stakeFieldHandler.setValue(stakeId, newValue)
    }

    private fun deleteCharacter(
        stakeId: String,
        value: TextFieldValue,
    ) {
        val text = value.text
        val selectionStart = value.selection.start

        val newValue =
            when {
                // Backspace over the decimal separator only moves the caret left and leaves the
                // text unchanged: "12,5" with caret 3 becomes caret 2 when the separator is a
                // comma.
                selectionStart > 0 && text[selectionStart - 1].toString() == currencyManager.getDecimalSeparator() -> {
                    value.copy(selection = TextRange(selectionStart - 1))
                }

                text.isNotEmpty() && selectionStart > 1 && text[selectionStart - 1].toString() == "\u00A0" -> {
                    val newText = text.removeRange(selectionStart - 2..selectionStart - 1)
                    value.copy(
                        text = newText,
                        selection = TextRange(selectionStart - 2),
                    )
                }

                text.isNotEmpty() && selectionStart > 0 -> {
                    val newText = text.removeRange(selectionStart - 1..selectionStart - 1)
                    value.copy(
                        text = newText,
                        selection = TextRange(selectionStart - 1),
                    )
                }

                else -> null
            }

        // With the caret at 0 or empty text, newValue is null and the store is not updated.
        newValue?.let {
            stakeFieldHandler.setValue(stakeId, it)
        }
    }
}
