package referral3

import com.jaldavex.feature.referral.ui.referral.CapturablePage
import referral.eligibility.ReferralEligibilityConverter
import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the CapturablePage type that ReferralViewModelFactory takes as
 * referralViewStateConverter.
 */
class ReferralEligibilityViewStateFactory(
    private val referralEligibilityViewStateConverter: Provider<ReferralEligibilityConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<CapturablePage> {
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
            referralEligibilityViewStateConverter: Provider<ReferralEligibilityConverter>,
            currencyFormatter: Provider<CurrencyFormatter>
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
