package com.jaldavex.androidsportmodule.core.ui.cursor

/** Keeps the cursor of an amount field after the same digit once the amount is formatted again. */
object CursorPositionHelper {

    /**
     * The position in [formatted] that follows as many digits (and decimal separators) as
     * [origin] has before [originCursorPosition]; the end of the number when the amount is 0 or
     * the typed text had more digits than the formatted one keeps.
     */
    @JvmStatic
    fun computeCursorPosition(
        origin: String,
        formatted: String,
        amount: Double,
        originCursorPosition: Int,
        decimalSeparator: String,
        currencySymbol: String
    ): Int {
        val numberEnd = formatted.indexOf(currencySymbol).takeIf { it > 0 && formatted.startsWith(currencySymbol).not() }
            ?: formatted.length
        if (amount == 0.0) return numberEnd.coerceAtMost(formatted.length)
        val typedBefore = origin.take(originCursorPosition.coerceIn(0, origin.length))
            .count { it.isDigit() || decimalSeparator.contains(it) }
        var seen = 0
        formatted.forEachIndexed { index, char ->
            if (seen == typedBefore) return index
            if (char.isDigit() || decimalSeparator.contains(char)) seen++
        }
        return if (seen == typedBefore) formatted.length else numberEnd.coerceAtMost(formatted.length)
    }
}
