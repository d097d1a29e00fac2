/*
 * Singleton Factory that hands out the referral bonus use case, and getInstance returns the object
 * itself. get and the static provideReferralBonusUseCase both delegate to ReferralBonusModule
 * behind a not-null check, so each call yields a new repository.
 */
package referral.bonus

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object ReferralBonusUseCaseProvider : Factory<EventMappingSource> {
    @JvmStatic
    fun getInstance(): ReferralBonusUseCaseProvider = this
    override fun get(): EventMappingSource {
        return provideReferralBonusUseCase()
    }

    @JvmStatic
    fun provideReferralBonusUseCase(): EventMappingSource {
        val instance = Preconditions.checkNotNull(
            ReferralBonusModule.provideReferralBonusUseCase(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        return instance
    }
}
