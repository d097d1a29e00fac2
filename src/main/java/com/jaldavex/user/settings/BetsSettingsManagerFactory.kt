/*
 * Builds BetsSettingsManager instances for dependency injection from one Provider per constructor
 * dependency. get() asks every provider for a value on each call and hands the results to
 * newInstance, which passes them straight to the manager's constructor. create only wraps the same
 * providers into a new factory. The factory keeps no manager of its own, so each get() returns a
 * fresh object with whatever the providers yield at that moment.
 */
package com.jaldavex.user.settings

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import mapping.BetSettingsRequestMapper
import app.platform.SystemWrapper

/**
 * Each get() resolves every provider and builds a new repository. Each instance starts its own
 * foreground/session subscription and its own fetch cache.
 */
internal class BetsSettingsManagerFactory(
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val userManager: Provider<SessionManager>,
    private val betSettingsMapper: Provider<BetSettingsMapper>,
    private val autoAcceptReOfferMapper: Provider<BetSettingsRequestMapper>,
    private val betsSettingsApiClient: Provider<BetSettingsRepository>,

    private val getBetSettingsUseCase: Provider<GetBetSettingsUseCase>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>

) : Factory<BetsSettingsManager> {
    /**
     * Arguments are passed by position, so their order must match newInstance and the repository
     * constructor.
     */
    override fun get(): BetsSettingsManager =
        newInstance(
            appLifecycleObserver.get(),
            systemWrapper.get(),
            userManager.get(),
            betSettingsMapper.get(),
            autoAcceptReOfferMapper.get(),
            betsSettingsApiClient.get(),
            getBetSettingsUseCase.get(),
            defaultDispatcher.get(),
        )

    /**
     * create takes providers and newInstance takes resolved values; a new manager dependency needs
     * a matching field, a create parameter, a get() call and a newInstance parameter, each placed
     * in the constructor's order.
     */
    companion object {
        // JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(
            appLifecycleObserver: Provider<AppForegroundObserver>,
            systemWrapper: Provider<SystemWrapper>,
            userManager: Provider<SessionManager>,
            betSettingsMapper: Provider<BetSettingsMapper>,
            autoAcceptReOfferMapper: Provider<BetSettingsRequestMapper>,
            betsSettingsApiClient: Provider<BetSettingsRepository>,

            getBetSettingsUseCase: Provider<GetBetSettingsUseCase>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): BetsSettingsManagerFactory =
            BetsSettingsManagerFactory(
                appLifecycleObserver,
                systemWrapper,
                userManager,
                betSettingsMapper,
                autoAcceptReOfferMapper,
                betsSettingsApiClient,

                getBetSettingsUseCase,
                defaultDispatcher
            )

        // Builds a repository from already-resolved dependencies; get() delegates here after
        // calling each provider.
        fun newInstance(
            appLifecycleObserver: AppForegroundObserver,
            systemWrapper: SystemWrapper,
            userManager: SessionManager,
            betSettingsMapper: BetSettingsMapper,
            autoAcceptReOfferMapper: BetSettingsRequestMapper,
            betsSettingsApiClient: BetSettingsRepository,

            getBetSettingsUseCase: GetBetSettingsUseCase,
            defaultDispatcher: CoroutineDispatcher
        ): BetsSettingsManager =
            BetsSettingsManager(
                appLifecycleObserver,
                systemWrapper,
                userManager,
                betSettingsMapper,
                autoAcceptReOfferMapper,
                betsSettingsApiClient,

                getBetSettingsUseCase,
                defaultDispatcher
            )
    }
}
