package dq

import reg.jaldavex.sport.R

/**
 * String resources of the withdrawal screen.
 */
object PaymentStrings {
    val withdrawTitle = R.string.withdrawTitle
}
