package payment

import app.payment.WithdrawalMethod

/**
 * The withdrawal method the payment web page names when it reports a withdrawal
 * ("BankTransfer", "Przelewy24"; any case), GENERIC for any other name.
 */
fun parseWithdrawalMethod(method: String): WithdrawalMethod =
    WithdrawalMethod.values().firstOrNull { it.value.equals(method, ignoreCase = true) } ?: WithdrawalMethod.GENERIC
