package payment

import app.payment.PaymentMethod2

/**
 * The withdrawal method the payment web page names when it reports a withdrawal
 * ("BankTransfer", "Przelewy24"; any case), GENERIC for any other name.
 */
fun parseWithdrawalMethod(method: String): PaymentMethod2 =
    PaymentMethod2.values().firstOrNull { it.value.equals(method, ignoreCase = true) } ?: PaymentMethod2.GENERIC
