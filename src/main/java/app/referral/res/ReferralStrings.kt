package app.referral.res

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** Texts of the referral code screen: the reward title, the code buttons, the bonus and conditions card. */
object ReferralStrings {
    @StringRes @JvmField val headerTitle: Int = R.string.headerTitle
    @StringRes @JvmField val scanButton: Int = R.string.scanButton
    @StringRes @JvmField val shareButton: Int = R.string.shareButton
    @StringRes @JvmField val bonusTitle: Int = R.string.bonusTitle
    @StringRes @JvmField val bonusDescription: Int = R.string.bonusDescription
    @StringRes @JvmField val conditionsTitle: Int = R.string.conditionsTitle
    @StringRes @JvmField val conditionsDescription: Int = R.string.conditionsDescription
    @StringRes @JvmField val dradalorDisclaimer: Int = R.string.dradalorDisclaimer
    @StringRes @JvmField val seeReferralsButton: Int = R.string.seeReferralsButton
}
