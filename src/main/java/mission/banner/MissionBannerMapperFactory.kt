/*
 * Builds MissionBannerMapper instances from injected providers of the stake formatter and the
 * banner state mapper. Each get() call reads both providers and passes the results to
 * createMapper, which calls the constructor. The static create wraps the providers in a factory.
 * createMapper lets code build a mapper from instances it already has.
 */
package mission.banner

import app.money.RegulatedAmountFormatter
import dagger.internal.Factory
import javax.inject.Provider
import mission.banner2.MissionBannerStateMapper

class MissionBannerMapperFactory(
    private val challengeMinimumStakeFormatter: Provider<RegulatedAmountFormatter>,
    private val regularMissionHeaderConverter: Provider<MissionBannerStateMapper>,
) : Factory<MissionBannerMapper> {
    /**
     * Argument order matches the constructor: the formatter first, then the state mapper.
     */
    override fun get(): MissionBannerMapper {
        return createMapper(challengeMinimumStakeFormatter.get(), regularMissionHeaderConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            challengeMinimumStakeFormatter: Provider<RegulatedAmountFormatter>,
            regularMissionHeaderConverter: Provider<MissionBannerStateMapper>
        ): MissionBannerMapperFactory {
            return MissionBannerMapperFactory(challengeMinimumStakeFormatter, regularMissionHeaderConverter)
        }

        fun createMapper(
            challengeMinimumStakeFormatter: RegulatedAmountFormatter,
            regularMissionHeaderConverter: MissionBannerStateMapper
        ): MissionBannerMapper {
            return MissionBannerMapper(challengeMinimumStakeFormatter, regularMissionHeaderConverter)
        }
    }
}
