package app.mission.challenge

import bankinfo.stream.BankInfoStream
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory that returns a new ClaimableRewardsLoader on every get(), resolving both providers at
 * that call.
 */
class RewardGamesProviderFactory(
    private val manager: Provider<MissionCoreManager>,
    private val getRewardGamesUseCase: Provider<BankInfoStream>,
) : Factory<ClaimableRewardsLoader> {

    override fun get(): ClaimableRewardsLoader {
        return newRewardGamesProvider(manager.get(), getRewardGamesUseCase.get())
    }

    companion object Creator {
        fun newRewardGamesProvider(
            manager: MissionCoreManager,
            getRewardGamesUseCase: BankInfoStream,
        ): ClaimableRewardsLoader {
            return ClaimableRewardsLoader(manager, getRewardGamesUseCase)
        }

        /**
         * Only stores the providers; none is resolved until get(). JvmStatic lets Java callers
         * skip the Creator companion.
         */
        @JvmStatic
        fun create(
            manager: Provider<MissionCoreManager>,
            getRewardGamesUseCase: Provider<BankInfoStream>,
        ): RewardGamesProviderFactory {
            return RewardGamesProviderFactory(manager, getRewardGamesUseCase)
        }
    }
}
