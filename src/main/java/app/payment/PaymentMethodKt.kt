package app.payment

/**
 * Always matches case-insensitively; unmatched strings fall back to PaymentMethod.GENERIC.
 */
internal fun String.fromValueIgnoreCase(): PaymentMethod =
    PaymentMethod.values().firstOrNull { it.value.equals(this, ignoreCase = true) } ?: PaymentMethod.GENERIC
