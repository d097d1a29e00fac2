/*
 * Maps the referral center's texts to Android string resource ids, exposed as static Java fields
 * through @JvmField.
 */
package referralresources

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** Texts of the referral center: a godchild's sign-up line and status labels, the quota summary. */
object ReferralStrings {
    @StringRes @JvmField val DESCRIPTION: Int = R.string.referralGodchildDescription
    /**
     * There is one label per ReferralStatus constant, each under the same name as the enum
     * constant.
     */
    @StringRes @JvmField val AWAITING_BET_SETTLED: Int = R.string.AWAITING_BET_SETTLED
    @StringRes @JvmField val AWAITING_DEPOSIT: Int = R.string.AWAITING_DEPOSIT
    @StringRes @JvmField val AWAITING_DOCUMENTS: Int = R.string.AWAITING_DOCUMENTS
    @StringRes @JvmField val LIMIT_REACHED: Int = R.string.LIMIT_REACHED
    @StringRes @JvmField val NOT_ELIGIBLE_TO_REWARD: Int = R.string.NOT_ELIGIBLE_TO_REWARD
    @StringRes @JvmField val VALIDATED: Int = R.string.VALIDATED
    @StringRes @JvmField val PAID: Int = R.string.PAID
    /**
     * These badge resources are separate from the LIMIT_REACHED and PAID labels above.
     */
    @StringRes @JvmField val LIMIT_REACHED_BADGE: Int = R.string.LIMIT_REACHED_BADGE
    @StringRes @JvmField val PAID_BADGE: Int = R.string.PAID_BADGE
    /**
     * These are counterparts for the MONTH and YEAR periods of the plural resources in
     * ReferralPlurals.
     */
    @StringRes @JvmField val NO_MONTHS_LEFT: Int = R.string.NO_MONTHS_LEFT
    @StringRes @JvmField val NO_YEARS_LEFT: Int = R.string.NO_YEARS_LEFT
}
