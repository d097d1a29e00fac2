package resources

import reg.jaldavex.sport.R

/**
 * Texts of the deposit threshold digest's landing page: the time left to fill it in (with the
 * number of days, %1$d) or without a count.
 */
object StringIds {
    @JvmField
    val withAmountText = R.string.deposit_threshold_skip_info_days

    @JvmField
    val withoutAmountText = R.string.deposit_threshold_skip_info
}
