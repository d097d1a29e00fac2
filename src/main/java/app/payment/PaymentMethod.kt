/*
 * Maps payment method strings to enum entries, falling back to GENERIC when nothing matches.
 */
package app.payment

enum class PaymentMethod(val value: String) {
    GENERIC(""),
    MBWAY("mbway"),
    MULTIBANCO("multibanco"),
    BANKTRANSFER("banktransfer");

    companion object {
        /**
         * Null input never equals a value, so it yields GENERIC; "MBWAY" finds MBWAY only when
         * ignoreCase is true.
         */
        fun fromValue(value: String?, ignoreCase: Boolean): PaymentMethod =
            values().firstOrNull { it.value.equals(value, ignoreCase) } ?: GENERIC
    }
}
