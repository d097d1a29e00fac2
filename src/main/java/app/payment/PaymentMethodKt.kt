package app.payment

/**
 * Always matches case-insensitively; unmatched strings fall back to PaymentOption.GENERIC.
 */
internal fun String.fromValueIgnoreCase(): PaymentOption =
    PaymentOption.values().firstOrNull { it.value.equals(this, ignoreCase = true) } ?: PaymentOption.GENERIC
