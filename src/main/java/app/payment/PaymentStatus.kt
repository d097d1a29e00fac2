/*
 * Parses payment status strings; unknown or null values resolve to SUCCESS instead of failing.
 */
package app.payment

enum class PaymentStatus(val value: String) {
    SUCCESS("success"),
    PENDING("pending");

    companion object {
        /**
         * With ignoreCase false, "Pending" yields SUCCESS, not PENDING.
         */
        fun fromValue(value: String?, ignoreCase: Boolean): PaymentStatus =
            values().firstOrNull { it.value.equals(value, ignoreCase) } ?: SUCCESS
    }
}
