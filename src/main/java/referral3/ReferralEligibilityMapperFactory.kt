/*
 * Builds ReferralEligibilityMapper instances for the dependency graph. The class holds Providers
 * for the eligibility converter and the currency formatter, while the companion offers two ways
 * in: create wraps two Providers in a factory, and newInstance builds a mapper from objects that
 * are already resolved. get() reaches the mapper's constructor through newInstance.
 */
package referral3

import com.jaldavex.feature.referral.ui.referral.ReferralEligibilityMapper
import referral.eligibility.ReferralEligibilityConverter
import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the ReferralEligibilityMapper type that ReferralViewModelFactory takes as
 * referralViewStateConverter.
 */
class ReferralEligibilityMapperFactory(
    private val referralEligibilityViewStateConverter: Provider<ReferralEligibilityConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<ReferralEligibilityMapper> {
    /**
     * Each call resolves both providers again and returns a new ReferralEligibilityMapper.
     */
    override fun get(): ReferralEligibilityMapper = newInstance(
        referralEligibilityViewStateConverter.get(),
        currencyFormatter.get()
    )

    companion object {
        // @JvmStatic lets Java code call create as a static method on the class, without going
        // through Companion.
        @JvmStatic
        fun create(
            referralEligibilityViewStateConverter: Provider<ReferralEligibilityConverter>,
            currencyFormatter: Provider<CurrencyFormatter>
        ) = ReferralEligibilityMapperFactory(
            referralEligibilityViewStateConverter,
            currencyFormatter
        )

        // This has no @JvmStatic, so Java code reaches it through Companion. get() also goes
        // through it, which keeps the constructor call in one place.
        fun newInstance(
            referralEligibilityViewStateConverter: ReferralEligibilityConverter,
            currencyFormatter: CurrencyFormatter
        ) = ReferralEligibilityMapper(referralEligibilityViewStateConverter, currencyFormatter)
    }
}
