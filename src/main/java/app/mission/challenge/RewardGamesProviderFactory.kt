/*
 * Dagger factory that produces a ClaimableRewardsLoader from a MissionCoreManager and a
 * GetRewardGamesUseCase. get() resolves both providers on each call and passes them to
 * newRewardGamesProvider, which constructs a new loader every time. create only stores the
 * providers.
 */
package app.mission.challenge

import com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider

class RewardGamesProviderFactory(
    private val manager: Provider<MissionCoreManager>,
    private val getRewardGamesUseCase: Provider<GetRewardGamesUseCase>,
) : Factory<ClaimableRewardsLoader> {

    override fun get(): ClaimableRewardsLoader {
        return newRewardGamesProvider(manager.get(), getRewardGamesUseCase.get())
    }

    companion object Creator {
        fun newRewardGamesProvider(
            manager: MissionCoreManager,
            getRewardGamesUseCase: GetRewardGamesUseCase,
        ): ClaimableRewardsLoader {
            return ClaimableRewardsLoader(manager, getRewardGamesUseCase)
        }

        @JvmStatic
        fun create(
            manager: Provider<MissionCoreManager>,
            getRewardGamesUseCase: Provider<GetRewardGamesUseCase>,
        ): RewardGamesProviderFactory {
            // The providers are kept unresolved here; get() resolves them later, each time it is
            // called.
            return RewardGamesProviderFactory(manager, getRewardGamesUseCase)
        }
    }
}
