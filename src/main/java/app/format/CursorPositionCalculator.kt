/*
 * Computes where the text cursor should go after an amount field's text is reformatted, using the
 * raw input, its formatted form, the parsed value and the old cursor position. A cursor inside a
 * leading currency symbol is handled first and returns at once. Otherwise the cursor may be
 * shifted by the length difference between formatted and raw text, then moved back one step for
 * input with a leading zero, and finally clamped to the formatted length. The private predicates
 * only name the comparisons used in these decisions.
 */
package app.format

import java.lang.Character.isDigit
import java.lang.Character.isSpaceChar
import java.lang.Character.isWhitespace
import kotlin.math.min

object CursorPositionCalculator {

    @JvmStatic
    fun calculateCursorPosition(
        input: String,
        formattedInput: String,
        parsedValue: Double,
        cursorPos: Int,
        fractionSeparator: String,
        currencySymbol: String,
        maxDecimal: Int
    ): Int {

        var initialDecimalIndex = input.indexOf(fractionSeparator)
        var newCursorPos: Int = cursorPos
        val decimalAdded = formattedInput.endsWith(fractionSeparator)

        // The prefix case applies when the formatted text starts with the symbol and either the
        // cursor is at 0, or it is at 0 or 1 while the formatted text does not end with the
        // separator.
        val isCursorInPrefixArea =
            formattedInput.startsWith(currencySymbol) &&
                ((cursorPos == 0) ||
                        (cursorPos < 2 && !formattedInput.endsWith(
                            fractionSeparator
                        )))

        if (isCursorInPrefixArea) {
            if (cursorPos == 0) {
                // This needs formattedInput to extend past the symbol, since it indexes the
                // character right after it.
                val charAfterCurrencySymbol =
                    formattedInput[currencySymbol.length]
                if (isSpaceChar(charAfterCurrencySymbol) || isWhitespace(
                        charAfterCurrencySymbol
                    )
                ) {
                    // For example, with symbol "€" and formatted text "€ 12", the cursor lands at
                    // 2, just after the space.
                    newCursorPos = currencySymbol.length + 1
                } else {
                    newCursorPos = currencySymbol.length
                }
                return newCursorPos
            }
            // A cursor at 1 is moved past the symbol and one more character, for example to 2 when
            // the symbol is "€".
            newCursorPos = currencySymbol.length + 1
            return newCursorPos
        }

        // This is true when the raw input has the separator and the formatted text ends with it,
        // or when neither one has it.
        val isDecimalFuturePosition =
            isFractionAhead(
                initialDecimalIndex,
                decimalAdded
            ) ||
                    isUnresolvedSeparator(
                        initialDecimalIndex,
                        decimalAdded
                    )
        val hasValidPosition = input.length != formattedInput.length &&
                (isNotFound(initialDecimalIndex) || isAtOrBefore(
                    cursorPos,
                    initialDecimalIndex
                ))

        val isEligibleForDecimalShift =
            isDecimalFuturePosition &&
                hasValidPosition && parsedValue > 9 &&
                isWithinRange(input, cursorPos, currencySymbol, maxDecimal)

        if (isEligibleForDecimalShift) {
            if (!isBetweenNonDigits(input, cursorPos)) {
                // For example, input "1234" formatted as "1,234" with separator ".", cursor 2 and
                // maxDecimal 2 passes every check, so the cursor becomes 2 + 5 - 4 = 3, between
                // '2' and '3'.
                newCursorPos += formattedInput.length - input.length
            }
        }

        if (parsedValue > 0 &&
            input.startsWith("0")
        ) {
            if (isSameIndex(
                    newCursorPos,
                    initialDecimalIndex
                )
            ) {
                // A positive value typed with a leading "0" moves a cursor that sits exactly on
                // the raw separator index back by one.
                newCursorPos -= 1
            }
        }
        // This clamp keeps the result from pointing past the end of the formatted text.
        newCursorPos =
            min(
                newCursorPos,
                formattedInput.length
            )
        return newCursorPos
    }

    /**
     * This is true only when the characters on both sides of the cursor are non-digits, and in
     * that case no shift is applied.
     */
    private fun isBetweenNonDigits(
        originalText: String,
        cursorPos: Int
    ) = cursorPos - 1 >= 0 &&
            cursorPos < originalText.length &&
            !isDigit(originalText[cursorPos - 1]) &&
            !isDigit(originalText[cursorPos])

    /**
     * This is true when the cursor is at least maxDecimal characters from the end of the raw text,
     * or when that text starts with the currency symbol.
     */
    private fun isWithinRange(
        originalText: String,
        cursorPos: Int,
        currencySymbol: String,
        maxDecimal: Int
    ) = cursorPos <= originalText.length - maxDecimal ||
            originalText.indexOf(currencySymbol) == 0

    private fun isFractionAhead(
        initialDecimalIndex: Int,
        decimalAdded: Boolean
    ) = initialDecimalIndex >= 0 && decimalAdded

    private fun isUnresolvedSeparator(
        initialDecimalIndex: Int,
        decimalAdded: Boolean
    ) = isNotFound(initialDecimalIndex) && !decimalAdded

    private fun isAtOrBefore(
        currentPosition: Int,
        index: Int
    ) = currentPosition <= index

    private fun isSameIndex(
        currentPosition: Int,
        index: Int
    ) = currentPosition == index

    private fun isNotFound(index: Int) = index == -1
}
