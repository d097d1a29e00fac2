/*
 * Supplies the referral bonus use case as a new ReferralBonusRepository typed as
 * EventMappingSource. It supplies the bonus amount as the counter's count() result.
 */
package referral.bonus

import app.analytics.EventMappingSource
import app.coroutines4.ReferralCounter
import referral.repository.ReferralBonusRepository

object ReferralBonusModule {
    fun provideReferralBonusUseCase(): EventMappingSource {
        return ReferralBonusRepository()
    }

    fun getReferralBonusAmount(getReferralBonusAmountUseCase: ReferralCounter): Int {
        return getReferralBonusAmountUseCase.count()
    }
}
