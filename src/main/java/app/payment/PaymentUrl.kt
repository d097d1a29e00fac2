/*
 * Gives a payment URL string its own compile-time type, usually without a runtime wrapper object.
 */
package app.payment

@JvmInline
value class PaymentUrl(val value: String)
