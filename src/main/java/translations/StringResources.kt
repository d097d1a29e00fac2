package translations

import reg.jaldavex.sport.R

/** The texts of a bet's report in My Bets (stake, bonus rows, payment banners). */
object StringResources {
    val youPlayWith = R.string.youPlayWith
    val andWith = R.string.andWith
    val multiplus = R.string.multiplus
    val noTax = R.string.noTax
    val superSub = R.string.superSub
    val withMultiplus = R.string.withMultiplus
    val plus = R.string.plus
    val stake = R.string.stake
    val superSubPaymentInProgress = R.string.superSubPaymentInProgress
    val paymentInProgress = R.string.paymentInProgress
}
