package app.limits

/**
 * How a limit's value is typed and shown: a currency amount, or a time (kept in minutes, shown in hours).
 */
enum class LimitValueType {
    AMOUNT,
    TIME
}
