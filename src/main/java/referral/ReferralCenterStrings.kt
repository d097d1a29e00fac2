package referral

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The referral center's screen title, and the date pattern of a godchild's sign-up date. */
object ReferralCenterStrings {
    @StringRes @JvmField val title: Int = R.string.referralCenterTitle
    @StringRes @JvmField val TITLE: Int = R.string.referralGodchildDatePattern
}
