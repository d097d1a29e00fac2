/*
 * Builds LeaderboardViewModel instances from eight injected dependencies plus a per-screen
 * SavedStateHandle. The factory holds only Providers. Its createViewModel calls get() on each of
 * them at call time and passes the results, with the handle, to the companion's createViewModel.
 * That function calls the LeaderboardViewModel constructor with named arguments. The companion's
 * create builds the factory itself from the same Providers.
 */
package com.jaldavex.feature.leaderboard.ui

import app.leaderboard.analytics.LeaderboardRankingAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.user.SessionManager
import javax.inject.Provider
import challenge.state.ChallengeDetailsSaver as CreateChallenge
import challenge.state.ChallengeReader as ReadChallenge
import challenge.state.ChallengeCountReader as ReadChallengeCount
import challenge.state.AttemptTracker as RegisterAttempt

/**
 * Each parameter is a Provider rather than the dependency itself, so nothing is resolved until a
 * view model is requested. The aliased challenge imports give the concrete types these Providers
 * carry.
 */
class LeaderboardViewModelFactory(
    private val appContext: Provider<Context>,
    private val getDetailsUseCase: Provider<ReadChallenge>,
    private val getRankingUseCase: Provider<ReadChallengeCount>,
    private val getPlayerRankUseCase: Provider<RegisterAttempt>,
    private val converter: Provider<LeaderboardViewStateMapper>,
    private val userManager: Provider<SessionManager>,
    private val analyticsManager: Provider<LeaderboardRankingAnalytics>,
    private val setupRulesUseCase: Provider<CreateChallenge>,
) {

    /**
     * The SavedStateHandle is not held like the other dependencies, because it belongs to a single
     * view model. The caller must supply it on each creation.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): LeaderboardViewModel {

        return LeaderboardViewModelFactoryCreator.createViewModel(

            appContext = appContext.get(),

            savedStateHandle = savedStateHandle,

            getDetailsUseCase = getDetailsUseCase.get(),

            getRankingUseCase = getRankingUseCase.get(),

            getPlayerRankUseCase = getPlayerRankUseCase.get(),

            converter = converter.get(),

            userManager = userManager.get(),

            analyticsManager = analyticsManager.get(),

            setupRulesUseCase = setupRulesUseCase.get(),

        )

    }

    companion object LeaderboardViewModelFactoryCreator {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getDetailsUseCase: Provider<ReadChallenge>,
            getRankingUseCase: Provider<ReadChallengeCount>,
            getPlayerRankUseCase: Provider<RegisterAttempt>,
            converter: Provider<LeaderboardViewStateMapper>,
            userManager: Provider<SessionManager>,
            analyticsManager: Provider<LeaderboardRankingAnalytics>,
            setupRulesUseCase: Provider<CreateChallenge>,
        ): LeaderboardViewModelFactory =
            LeaderboardViewModelFactory(
                appContext = appContext,
                getDetailsUseCase = getDetailsUseCase,
                getRankingUseCase = getRankingUseCase,
                getPlayerRankUseCase = getPlayerRankUseCase,
                converter = converter,
                userManager = userManager,
                analyticsManager = analyticsManager,
                setupRulesUseCase = setupRulesUseCase,
            )

        /**
         * Takes already resolved dependencies, so it can also build a view model directly without
         * any Provider instances.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            getDetailsUseCase: ReadChallenge,
            getRankingUseCase: ReadChallengeCount,
            getPlayerRankUseCase: RegisterAttempt,
            converter: LeaderboardViewStateMapper,
            userManager: SessionManager,
            analyticsManager: LeaderboardRankingAnalytics,
            setupRulesUseCase: CreateChallenge,
        ): LeaderboardViewModel = LeaderboardViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            getDetailsUseCase = getDetailsUseCase,
            getRankingUseCase = getRankingUseCase,
            getPlayerRankUseCase = getPlayerRankUseCase,
            converter = converter,
            userManager = userManager,
            analyticsManager = analyticsManager,
            setupRulesUseCase = setupRulesUseCase,
        )
    }

}
