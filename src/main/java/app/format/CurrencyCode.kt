package app.format

/**
 * Every currencyCode must be a valid ISO 4217 code, because CurrencyManager passes it to
 * Currency.getInstance.
 */
enum class CurrencyCode(val currencyCode: String) {
    BRL("BRL"),
    CHF("CHF"),
    CZK("CZK"),
    EUR("EUR"),
    GBP("GBP"),
    HUF("HUF"),
    NOK("NOK"),
    PLN("PLN"),
    SEK("SEK"),
    USD("USD"),
    XOF("XOF");

    companion object {
        /**
         * Finds the CurrencyCode entry by its ISO 4217 code (e.g., "USD", "GBP").
         * @param code The ISO 4217 currency code string.
         * @return The matching CurrencyCode, or null if not found.
         */
        fun findByCode(code: String): CurrencyCode? {
            // Matching ignores case, so "usd" gives USD. Empty or unknown codes return null.
            return entries.firstOrNull { it.currencyCode.equals(code, ignoreCase = true) }
        }
    }
}
