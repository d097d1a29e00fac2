package referral3

import com.jaldavex.feature.referral.ui.referral.CapturablePage
import referral.eligibility.ReferralEligibilityConverter
import app.format.CurrencyFormatter
import mo0.c_2
import vq0.a_2

/**
 * Builds the CapturablePage type that ReferralViewModelFactory takes as
 * referralViewStateConverter.
 */
class ReferralEligibilityViewStateFactory(
    private val referralEligibilityViewStateConverter: a_2<ReferralEligibilityConverter>,
    private val currencyFormatter: a_2<CurrencyFormatter>
) : c_2<CapturablePage> {
    /**
     * Each call resolves both providers again and returns a new CapturablePage.
     */
    override fun get(): CapturablePage = newInstance(
        referralEligibilityViewStateConverter.get(),
        currencyFormatter.get()
    )

    companion object {
        @JvmStatic
        fun create(
            referralEligibilityViewStateConverter: a_2<ReferralEligibilityConverter>,
            currencyFormatter: a_2<CurrencyFormatter>
        ) = ReferralEligibilityViewStateFactory(
            referralEligibilityViewStateConverter,
            currencyFormatter
        )

        fun newInstance(
            referralEligibilityViewStateConverter: ReferralEligibilityConverter,
            currencyFormatter: CurrencyFormatter
        ) = CapturablePage(referralEligibilityViewStateConverter, currencyFormatter)
    }
}
