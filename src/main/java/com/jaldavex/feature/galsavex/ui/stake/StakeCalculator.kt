/*
 * Turns a raw edit of a stake text field into a parsed stake and a reformatted field value.
 * calculateStake strips a zero old stake that follows newly typed characters and parses what
 * remains with the current currency symbol. It then reformats the number, asks
 * CursorPositionCalculator where the cursor belongs in the new text, and rounds the stake to
 * scale.
 */
package com.jaldavex.feature.galsavex.ui.stake

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.extensions.roundHalfUp
import app.extensions.zeroTotal
import app.format.CurrencyManager
import app.format.CursorPositionCalculator
import app.format.NumberParser
import java.math.BigDecimal

class StakeCalculator(
    private val currencyManager: CurrencyManager,
    private val stakeFormatter: StakeFormatter,
    private val scale: Int,
) {

    fun calculateStake(value: TextFieldValue, oldStake: BigDecimal): StakeFieldData {
        var newInputText = value.text
        val formattedOldStake = stakeFormatter.format(oldStake.toDouble())
        // Gives -1 when the old stake's formatted text is no longer present, which makes the range
        // 1..-1 below empty, so nothing is removed.
        val oldStakeIndex = value.text.indexOf(formattedOldStake)
        val isStakeZero = oldStake <= zeroTotal
        val oldTextSelection = value.selection.start
        // A zero stake is dropped when the cursor sits before it, so typing replaces it
        val shouldRemoveFirstChar = isStakeZero && oldTextSelection in 1..oldStakeIndex

        // Example: the text is "5" followed by the formatted zero stake, so the stake is found at
        // index 1. A cursor at 1 falls in 1..1, so only "5" goes on to be parsed.
        if (shouldRemoveFirstChar) {
            // Drops the formatted old stake that follows the typed characters.
            newInputText = value.text.removeRange(oldStakeIndex, oldStakeIndex + formattedOldStake.length)
        }

        val currentCurrencySymbol = currencyManager.getCurrencySymbol()
        val parsedInputStake: Double =
            NumberParser.parseLocalizedAmount(newInputText, currentCurrencySymbol)

        val formattedStake = stakeFormatter.format(parsedInputStake)
        val newTextSelection = CursorPositionCalculator.calculateCursorPosition(
            newInputText,
            formattedStake,
            parsedInputStake,
            value.selection.start,
            currencyManager.getDecimalSeparator(),
            currencySymbol = currentCurrencySymbol,
            maxDecimal = scale,
        )

        return StakeFieldData(
            stake = BigDecimal(parsedInputStake.toString()).roundHalfUp(scale),
            stakeFieldValue = value.copy(
                text = formattedStake,
                selection = TextRange(
                    index = newTextSelection.coerceAtLeast(0),
                ),
            ),
        )
    }
}
