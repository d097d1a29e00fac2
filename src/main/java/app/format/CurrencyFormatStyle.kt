package app.format

/** How an amount is written: decimals only when needed, none, always two, or compact (12K); with the currency symbol unless NO_CURRENCY. */
enum class CurrencyFormatStyle {
    AUTO,
    AUTO_NO_CURRENCY,
    NO_DECIMAL,
    TWO_DECIMALS,
    NO_DECIMAL_COMPACT,
}
