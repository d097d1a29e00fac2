package referralresources

import androidx.annotation.PluralsRes
import reg.jaldavex.sport.R

/** How many referrals are still rewarded in the current month or year. */
object ReferralPlurals {
    @PluralsRes @JvmField val MONTHS_LEFT: Int = R.plurals.referralsLeftThisMonth
    @PluralsRes @JvmField val YEARS_LEFT: Int = R.plurals.referralsLeftThisYear
}
