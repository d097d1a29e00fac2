/*
 * Builds PellaDexViewModel instances by holding one javax.inject Provider for each of sixteen
 * shared dependencies and resolving them only when a view model is requested. The member
 * createViewModel calls get() on every provider and adds the caller's SavedStateHandle and
 * AlriTorViewModel. It then hands all eighteen values to the companion createViewModel, which
 * invokes the PellaDexViewModel constructor. The static create only wraps the given providers in a
 * new creator and resolves nothing. Whether a provider returns a shared or a fresh object per
 * get() depends on its binding, not on this class.
 */
package com.jaldavex.pelladex.ui

import app.analytics.betting.PellaDexAnalytics as AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import bettingslipusecase.SetCoinLocationUseCase as CoinLocationUseCase
import galsavex.GetGalsaVexUseCase
import galsavex.GetSelectionsFromEditedBetUseCase
import bettingslipusecase.PellaDexToggleSelectionUseCase as ToggleSelectionUseCase
import com.jaldavex.pelladex.domain.usecase.GetPellaDexEventUseCase
import com.jaldavex.pelladex.domain.usecase.PreToggleSelectionUseCase
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import pelmevo.PelmeVoRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import match.analytics.MatchAnalyticsManager
import rules.RulesManager
import scoreboard.viewstate.ActionStyleMapper as ScoreboardActionViewStateConverter
import scoreboard.viewstate.TimerViewStateConverter as ScoreboardTimerViewStateConverter
import scoreboard.viewstate.ScoreboardViewStateMapper as ScoreboardViewStateConverter

/**
 * Builds [PellaDexViewModel] instances from injected providers plus the assisted
 * saved state handle and bet banner view model.
 */
public class PellaDexViewModelCreator(
    appContext: Provider<Context>,
    converter: Provider<PellaDexListViewStateConverter>,
    getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
    scoreboardViewStateConverter: Provider<ScoreboardViewStateConverter>,
    scoreboardTimerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
    scoreboardActionViewStateConverter: Provider<ScoreboardActionViewStateConverter>,
    rulesManager: Provider<RulesManager>,
    analyticsManager: Provider<AnalyticsManager>,
    matchAnalyticsManager: Provider<MatchAnalyticsManager>,
    pelmeVoRepository: Provider<PelmeVoRepository>,
    toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
    coinLocationUseCase: Provider<CoinLocationUseCase>,
    getGalsaVexUseCase: Provider<GetGalsaVexUseCase>,
    getPellaDexEventUseCase: Provider<GetPellaDexEventUseCase>,
    preToggleSelectionUseCase: Provider<PreToggleSelectionUseCase>,
    defaultDispatcher: Provider<CoroutineDispatcher>,
) {
    /**
     * Providers are kept instead of resolved values, so building the creator constructs nothing.
     * Every dependency is fetched in createViewModel, once per view model built.
     */
    private val appContextProvider: Provider<Context> = appContext
    /**
     * PellaDexListViewStateConverter has no import, so it resolves from this same ui package.
     */
    private val converterProvider: Provider<PellaDexListViewStateConverter> = converter
    private val getSelectionsFromEditedBetUseCaseProvider: Provider<GetSelectionsFromEditedBetUseCase> = getSelectionsFromEditedBetUseCase
    /**
     * ScoreboardViewStateConverter is an import alias for ScoreboardViewStateMapper. The next two
     * are aliases for TimerViewStateConverter and ActionStyleMapper, so these field names follow
     * the aliases, not the real types.
     */
    private val scoreboardViewStateConverterProvider: Provider<ScoreboardViewStateConverter> = scoreboardViewStateConverter
    private val scoreboardTimerViewStateConverterProvider: Provider<ScoreboardTimerViewStateConverter> = scoreboardTimerViewStateConverter
    private val scoreboardActionViewStateConverterProvider: Provider<ScoreboardActionViewStateConverter> = scoreboardActionViewStateConverter
    private val rulesManagerProvider: Provider<RulesManager> = rulesManager
    /**
     * AnalyticsManager here is an alias for PellaDexAnalytics, while the next field holds the
     * separate MatchAnalyticsManager.
     */
    private val analyticsManagerProvider: Provider<AnalyticsManager> = analyticsManager
    private val matchAnalyticsManagerProvider: Provider<MatchAnalyticsManager> = matchAnalyticsManager
    private val pelmeVoRepositoryProvider: Provider<PelmeVoRepository> = pelmeVoRepository
    /**
     * ToggleSelectionUseCase and CoinLocationUseCase are aliases for
     * PellaDexToggleSelectionUseCase and SetCoinLocationUseCase.
     */
    private val toggleSelectionUseCaseProvider: Provider<ToggleSelectionUseCase> = toggleSelectionUseCase
    private val coinLocationUseCaseProvider: Provider<CoinLocationUseCase> = coinLocationUseCase
    private val getGalsaVexUseCaseProvider: Provider<GetGalsaVexUseCase> = getGalsaVexUseCase
    /**
     * GetPellaDexEventUseCase and PreToggleSelectionUseCase come from this module's own
     * domain.usecase package, while the other use cases are imported from outside packages.
     */
    private val getPellaDexEventUseCaseProvider: Provider<GetPellaDexEventUseCase> = getPellaDexEventUseCase
    private val preToggleSelectionUseCaseProvider: Provider<PreToggleSelectionUseCase> = preToggleSelectionUseCase
    /**
     * Resolved last in createViewModel, because it sits after the two assisted arguments in the
     * companion's parameter list.
     */
    private val defaultDispatcherProvider: Provider<CoroutineDispatcher> = defaultDispatcher

    /**
     * The caller supplies savedStateHandle and alriTorViewModel for each view model; every other
     * dependency comes from a provider. Each call builds a separate view model.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle, alriTorViewModel: AlriTorViewModel): PellaDexViewModel {
        // Arguments are evaluated left to right, so the providers' get() calls run in this listed
        // order and all finish before the constructor runs. If one throws, no view model is
        // created and the values already resolved are dropped. For example, two calls with
        // different SavedStateHandle objects produce two distinct view models, each holding its
        // own handle.
        return Companion.createViewModel(
            appContextProvider.get(),
            converterProvider.get(),
            getSelectionsFromEditedBetUseCaseProvider.get(),
            scoreboardViewStateConverterProvider.get(),
            scoreboardTimerViewStateConverterProvider.get(),
            scoreboardActionViewStateConverterProvider.get(),
            rulesManagerProvider.get(),
            analyticsManagerProvider.get(),
            matchAnalyticsManagerProvider.get(),
            pelmeVoRepositoryProvider.get(),
            toggleSelectionUseCaseProvider.get(),
            coinLocationUseCaseProvider.get(),
            getGalsaVexUseCaseProvider.get(),
            getPellaDexEventUseCaseProvider.get(),
            preToggleSelectionUseCaseProvider.get(),
            savedStateHandle,
            alriTorViewModel,
            defaultDispatcherProvider.get(),
        )
    }

    /**
     * Holds the static entry points: create builds a creator from providers, and createViewModel
     * builds one view model from resolved values.
     */
    public companion object {
        /**
         * Returns a new creator holding exactly the provider objects passed in. No get() is called
         * here, so a provider that cannot resolve yet only fails once createViewModel runs.
         */
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            converter: Provider<PellaDexListViewStateConverter>,
            getSelectionsFromEditedBetUseCase: Provider<GetSelectionsFromEditedBetUseCase>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateConverter>,
            scoreboardTimerViewStateConverter: Provider<ScoreboardTimerViewStateConverter>,
            scoreboardActionViewStateConverter: Provider<ScoreboardActionViewStateConverter>,
            rulesManager: Provider<RulesManager>,
            analyticsManager: Provider<AnalyticsManager>,
            matchAnalyticsManager: Provider<MatchAnalyticsManager>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            toggleSelectionUseCase: Provider<ToggleSelectionUseCase>,
            coinLocationUseCase: Provider<CoinLocationUseCase>,
            getGalsaVexUseCase: Provider<GetGalsaVexUseCase>,
            getPellaDexEventUseCase: Provider<GetPellaDexEventUseCase>,
            preToggleSelectionUseCase: Provider<PreToggleSelectionUseCase>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): PellaDexViewModelCreator {
            // Passed by position in the primary constructor's parameter order. Every provider type
            // differs, so swapping two of them fails to compile.
            return PellaDexViewModelCreator(
                appContext,
                converter,
                getSelectionsFromEditedBetUseCase,
                scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter,
                scoreboardActionViewStateConverter,
                rulesManager,
                analyticsManager,
                matchAnalyticsManager,
                pelmeVoRepository,
                toggleSelectionUseCase,
                coinLocationUseCase,
                getGalsaVexUseCase,
                getPellaDexEventUseCase,
                preToggleSelectionUseCase,
                defaultDispatcher,
            )
        }

        public fun createViewModel(
            appContext: Context,
            converter: PellaDexListViewStateConverter,
            getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
            scoreboardViewStateConverter: ScoreboardViewStateConverter,
            scoreboardTimerViewStateConverter: ScoreboardTimerViewStateConverter,
            scoreboardActionViewStateConverter: ScoreboardActionViewStateConverter,
            rulesManager: RulesManager,
            analyticsManager: AnalyticsManager,
            matchAnalyticsManager: MatchAnalyticsManager,
            pelmeVoRepository: PelmeVoRepository,
            toggleSelectionUseCase: ToggleSelectionUseCase,
            coinLocationUseCase: CoinLocationUseCase,
            getGalsaVexUseCase: GetGalsaVexUseCase,
            getPellaDexEventUseCase: GetPellaDexEventUseCase,
            preToggleSelectionUseCase: PreToggleSelectionUseCase,
            savedStateHandle: SavedStateHandle,
            alriTorViewModel: AlriTorViewModel,
            defaultDispatcher: CoroutineDispatcher,
        ): PellaDexViewModel {
            // Arguments are passed by position, so this order must match the PellaDexViewModel
            // constructor exactly, including savedStateHandle and alriTorViewModel placed ahead
            // of defaultDispatcher.
            return PellaDexViewModel(
                appContext,
                converter,
                getSelectionsFromEditedBetUseCase,
                scoreboardViewStateConverter,
                scoreboardTimerViewStateConverter,
                scoreboardActionViewStateConverter,
                rulesManager,
                analyticsManager,
                matchAnalyticsManager,
                pelmeVoRepository,
                toggleSelectionUseCase,
                coinLocationUseCase,
                getGalsaVexUseCase,
                getPellaDexEventUseCase,
                preToggleSelectionUseCase,
                savedStateHandle,
                alriTorViewModel,
                defaultDispatcher,
            )
        }
    }
}
