/*
 * Factory that supplies the referral bonus amount as an Int. get takes a ReferralCounter from the
 * untyped provider and casts it. It then passes the counter to the static getReferralBonusAmount,
 * which asks ReferralBonusModule for the count and wraps the result in a not-null check.
 */
package referral.bonus

import app.coroutines4.ReferralCounter
import dagger.internal.Factory
import dagger.internal.Preconditions

class ReferralBonusAmountProvider(private val getReferralBonusAmountUseCase: javax.inject.Provider<*>) : Factory<Int> {

    companion object {
        @JvmStatic
        fun create(getReferralBonusAmountUseCase: javax.inject.Provider<*>): ReferralBonusAmountProvider {
            return ReferralBonusAmountProvider(getReferralBonusAmountUseCase)
        }

        @JvmStatic
        fun getReferralBonusAmount(getReferralBonusAmountUseCase: ReferralCounter): Int {
            val instance = Preconditions.checkNotNull(
                ReferralBonusModule.getReferralBonusAmount(
                    getReferralBonusAmountUseCase
                ), "Cannot return null from a non-@Nullable @Provides method")
            return instance
        }
    }
    /**
     * Each get call reads the provider again and recomputes the count, and nothing is cached.
     */
    override fun get(): Int {
        return getReferralBonusAmount(getReferralBonusAmountUseCase.get() as ReferralCounter)
    }

}
