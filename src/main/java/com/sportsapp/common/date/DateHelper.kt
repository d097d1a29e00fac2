package com.sportsapp.common.date

/** Date typing helpers of the legacy register fields. */
object DateHelper {

    private const val SEPARATOR = '/'

    /**
     * Formats typed date digits against [mask] (one placeholder letter per digit, e.g. "JJMMAAAA"
     * for day, month, year), with a separator after the day and the month; the placeholders of the
     * digits still to type stay in the text. [previous] is the last formatted text: when [input]
     * is shorter and holds the same digits, a separator or placeholder was erased, so the last
     * digit goes. Returns the formatted text and the index of the first placeholder (the text's
     * length once every digit is typed); the text is empty when no digit is left.
     */
    @JvmStatic
    fun formatDate(mask: String, previous: String, input: String): Pair<String?, Int?> {
        var digits = input.filter(Char::isDigit)
        if (input.length < previous.length && digits == previous.filter(Char::isDigit)) {
            digits = digits.dropLast(1)
        }
        digits = digits.take(mask.length)
        if (digits.isEmpty()) return Pair("", 0)

        val formatted = StringBuilder()
        var firstPlaceholder: Int? = null
        mask.forEachIndexed { index, placeholder ->
            if (index == 2 || index == 4) formatted.append(SEPARATOR)
            if (index < digits.length) {
                formatted.append(digits[index])
            } else {
                if (firstPlaceholder == null) firstPlaceholder = formatted.length
                formatted.append(placeholder)
            }
        }
        return Pair(formatted.toString(), firstPlaceholder ?: formatted.length)
    }
}
