/*
 * Lets a dependency injection graph build ZennozaLadderMapper through the dagger Factory
 * interface. The provider holds one Provider per mapper dependency. get() asks each of them for an
 * instance in constructor order and passes the results to createMapper, so every call yields a new
 * mapper built from whatever those providers return. The static create builds the provider itself.
 * createMapper builds a mapper straight from plain instances, with no providers involved.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetHighestStepUseCase
import dagger.internal.Factory
import javax.inject.Provider

class ZennozaLadderMapperProvider(
    private val zennozaLadderIconRewardConverter: Provider<ZennozaLadderIconRewardConverter>,
    private val zennozaLadderLevelStepConverter: Provider<ZennozaLadderLevelStepViewStateMapper>,
    private val zennozaLadderProgressConverter: Provider<LadderProgressCalculator>,
    private val getLastEndedZennozaChildMissionUseCase: Provider<GetHighestStepUseCase>,
    private val getOngoingZennozaChildMissionUseCase: Provider<GetCurrentStepUseCase>,
) : Factory<ZennozaLadderMapper> {
    /**
     * Each call resolves all five providers again; whether they return shared or fresh instances
     * depends on how those providers are bound.
     */
    override fun get(): ZennozaLadderMapper =
        createMapper(
            zennozaLadderIconRewardConverter.get(),
            zennozaLadderLevelStepConverter.get(),
            zennozaLadderProgressConverter.get(),
            getLastEndedZennozaChildMissionUseCase.get(),
            getOngoingZennozaChildMissionUseCase.get(),
        )

    companion object {
        // JvmStatic exposes create as a static method on the class for Java callers, not only on
        // the companion object.
        @JvmStatic
        fun create(
            zennozaLadderIconRewardConverter: Provider<ZennozaLadderIconRewardConverter>,
            zennozaLadderLevelStepConverter: Provider<ZennozaLadderLevelStepViewStateMapper>,
            zennozaLadderProgressConverter: Provider<LadderProgressCalculator>,
            getLastEndedZennozaChildMissionUseCase: Provider<GetHighestStepUseCase>,
            getOngoingZennozaChildMissionUseCase: Provider<GetCurrentStepUseCase>,
        ): ZennozaLadderMapperProvider =
            ZennozaLadderMapperProvider(
                zennozaLadderIconRewardConverter,
                zennozaLadderLevelStepConverter,
                zennozaLadderProgressConverter,
                getLastEndedZennozaChildMissionUseCase,
                getOngoingZennozaChildMissionUseCase,
            )

        // This method has no JvmStatic annotation, so Java code reaches it through the Companion
        // object.
        fun createMapper(
            zennozaLadderIconRewardConverter: ZennozaLadderIconRewardConverter,
            zennozaLadderLevelStepConverter: ZennozaLadderLevelStepViewStateMapper,
            zennozaLadderProgressConverter: LadderProgressCalculator,
            getLastEndedZennozaChildMissionUseCase: GetHighestStepUseCase,
            getOngoingZennozaChildMissionUseCase: GetCurrentStepUseCase,
        ): ZennozaLadderMapper =
            ZennozaLadderMapper(
                zennozaLadderIconRewardConverter,
                zennozaLadderLevelStepConverter,
                zennozaLadderProgressConverter,
                getLastEndedZennozaChildMissionUseCase,
                getOngoingZennozaChildMissionUseCase,
            )
    }
}
