package app.bet.mapping

import app.mapping.MissionEligibilityMapper
import mo0.c_2
import vq0.a_2

class BetWithMetagameMapperFactory(
    private val betResponseMapper: a_2<BetResponseMapper>,
    private val challengeEligibilityMapper: a_2<MissionEligibilityMapper>
) : c_2<BetWithMetagameMapper> {

    /**
     * Every call resolves both a_2 values through get() and builds a new mapper, because nothing
     * is cached here.
     */
    override fun get(): BetWithMetagameMapper {
        return createMapper(betResponseMapper.get(), challengeEligibilityMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            betResponseMapper: a_2<BetResponseMapper>,
            challengeEligibilityMapper: a_2<MissionEligibilityMapper>
        ): BetWithMetagameMapperFactory {
            return BetWithMetagameMapperFactory(betResponseMapper, challengeEligibilityMapper)
        }

        /**
         * Builds directly from already resolved dependencies, skipping the a_2 lookups that get()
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
