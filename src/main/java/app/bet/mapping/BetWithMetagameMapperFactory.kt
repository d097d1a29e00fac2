package app.bet.mapping

import app.mapping.MissionEligibilityMapper
import dagger.internal.Factory
import javax.inject.Provider

class BetWithMetagameMapperFactory(
    private val betResponseMapper: Provider<BetResponseMapper>,
    private val challengeEligibilityMapper: Provider<MissionEligibilityMapper>
) : Factory<BetWithMetagameMapper> {

    /**
     * Every call resolves both Provider values through get() and builds a new mapper, because nothing
     * is cached here.
     */
    override fun get(): BetWithMetagameMapper {
        return createMapper(betResponseMapper.get(), challengeEligibilityMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            betResponseMapper: Provider<BetResponseMapper>,
            challengeEligibilityMapper: Provider<MissionEligibilityMapper>
        ): BetWithMetagameMapperFactory {
            return BetWithMetagameMapperFactory(betResponseMapper, challengeEligibilityMapper)
        }

        /**
         * Builds directly from already resolved dependencies, skipping the Provider lookups that get()
         * performs.
         */
        fun createMapper(
            betResponseMapper: BetResponseMapper,
            challengeEligibilityMapper: MissionEligibilityMapper
        ): BetWithMetagameMapper {
            return BetWithMetagameMapper(betResponseMapper, challengeEligibilityMapper)
        }
    }
}
