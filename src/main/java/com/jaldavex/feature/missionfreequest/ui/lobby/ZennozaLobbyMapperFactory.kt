/*
 * Creates ZennozaLobbyMapper instances for Dagger from nine Providers, one per constructor
 * dependency. The factory object only stores the providers, and create builds it without resolving
 * any of them. Each get() call resolves every provider and hands the results to newInstance.
 * newInstance passes them to the mapper's constructor by position, so the argument order in get(),
 * create, newInstance and ZennozaLobbyMapper must stay aligned. Nothing is cached here, so each
 * get() builds a new mapper.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import header.FreequestHeaderConverter
import app.format.CurrencyFormatter
import app.platform.SystemWrapper
import challenge.ChallengeConditionsSpecsConverter
import com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetHighestStepUseCase
import com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderMapper
import zennoza.conditions.ZennozaConditionsViewStateMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * A Dagger Factory that holds Providers and resolves none of them until get() runs. The
 * constructor arguments are positional and must follow ZennozaLobbyMapper's parameter order.
 */
class ZennozaLobbyMapperFactory(
    private val challengeConditionsSpecsConverter: Provider<ChallengeConditionsSpecsConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val zennozaHeaderConverter: Provider<FreequestHeaderConverter>,
    private val zennozaLadderConverter: Provider<ZennozaLadderMapper>,
    private val zennozaLobbyRiveConverter: Provider<ZennozaLobbyViewStateMapper>,
    private val getLastEndedZennozaChildMissionUseCase: Provider<GetHighestStepUseCase>,
    private val getOngoingZennozaChildMissionUseCase: Provider<GetCurrentStepUseCase>,
    private val zennozaConditionsConverter: Provider<ZennozaConditionsViewStateMapper>,
    private val systemWrapper: Provider<SystemWrapper>,
) : Factory<ZennozaLobbyMapper> {

    /**
     * All nine providers are resolved again on every call. Whether the dependencies are shared
     * between mappers depends only on what each provider returns, not on this factory.
     */
    override fun get(): ZennozaLobbyMapper = newInstance(
        challengeConditionsSpecsConverter.get(),
        currencyFormatter.get(),
        zennozaHeaderConverter.get(),
        zennozaLadderConverter.get(),
        zennozaLobbyRiveConverter.get(),
        getLastEndedZennozaChildMissionUseCase.get(),
        getOngoingZennozaChildMissionUseCase.get(),
        zennozaConditionsConverter.get(),
        systemWrapper.get(),
    )

    /**
     * The companion holds two entry points: create builds the factory from providers, and
     * newInstance builds a mapper from dependencies that are already resolved.
     */
    companion object {
        // JvmStatic lets Java callers call ZennozaLobbyMapperFactory.create directly. It only
        // wraps the providers and resolves none of them.
        @JvmStatic
        fun create(
            challengeConditionsSpecsConverter: Provider<ChallengeConditionsSpecsConverter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            zennozaHeaderConverter: Provider<FreequestHeaderConverter>,
            zennozaLadderConverter: Provider<ZennozaLadderMapper>,
            zennozaLobbyRiveConverter: Provider<ZennozaLobbyViewStateMapper>,
            getLastEndedZennozaChildMissionUseCase: Provider<GetHighestStepUseCase>,
            getOngoingZennozaChildMissionUseCase: Provider<GetCurrentStepUseCase>,
            zennozaConditionsConverter: Provider<ZennozaConditionsViewStateMapper>,
            systemWrapper: Provider<SystemWrapper>,
        ): ZennozaLobbyMapperFactory = ZennozaLobbyMapperFactory(
            challengeConditionsSpecsConverter,
            currencyFormatter,
            zennozaHeaderConverter,
            zennozaLadderConverter,
            zennozaLobbyRiveConverter,
            getLastEndedZennozaChildMissionUseCase,
            getOngoingZennozaChildMissionUseCase,
            zennozaConditionsConverter,
            systemWrapper,
        )

        // newInstance has no @JvmStatic, so Java callers reach it through
        // ZennozaLobbyMapperFactory.Companion. It does no checks or lookups and forwards its nine
        // arguments straight to the ZennozaLobbyMapper constructor in the same order.
        fun newInstance(
            challengeConditionsSpecsConverter: ChallengeConditionsSpecsConverter,
            currencyFormatter: CurrencyFormatter,
            zennozaHeaderConverter: FreequestHeaderConverter,
            zennozaLadderConverter: ZennozaLadderMapper,
            zennozaLobbyRiveConverter: ZennozaLobbyViewStateMapper,
            getLastEndedZennozaChildMissionUseCase: GetHighestStepUseCase,
            getOngoingZennozaChildMissionUseCase: GetCurrentStepUseCase,
            zennozaConditionsConverter: ZennozaConditionsViewStateMapper,
            systemWrapper: SystemWrapper,
        ): ZennozaLobbyMapper = ZennozaLobbyMapper(
            challengeConditionsSpecsConverter,
            currencyFormatter,
            zennozaHeaderConverter,
            zennozaLadderConverter,
            zennozaLobbyRiveConverter,
            getLastEndedZennozaChildMissionUseCase,
            getOngoingZennozaChildMissionUseCase,
            zennozaConditionsConverter,
            systemWrapper,
        )
    }
}
