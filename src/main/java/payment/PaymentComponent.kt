package payment

/**
 * The payment part of the app's Dagger graph; the app component implements it.
 */
interface PaymentComponent {
    fun inject(activity: com.jaldavex.feature.payment.ui.deposit.DepositActivity)
    fun inject(activity: com.jaldavex.feature.payment.ui.withdrawal.WithdrawActivity)
    fun inject(fragment: com.jaldavex.feature.payment.ui.deposit.DepositConfirmationDialogFragment)
    fun inject(fragment: com.jaldavex.feature.payment.ui.withdrawal.WithdrawalConfirmationDialogFragment)
}
