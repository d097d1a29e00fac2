package com.jaldavex.evtavio.ui

import android.content.Context
import app.elvalix.BetItemViewStateMapper
import app.telmevel.TelmeVelFlow
import app.dialog.alreadyopened.AlreadyOpenedStore
import app.evtavio.popup.EvtaVioConverter
import bet.selection.mapping.BetSelectionMapper
import betting.slip.GalsaVexClearer
import betting.slip.GalsaVexSelectionsUpdater
import betting.slip.GalsaVexStateSource
import betting.slip.ClearGalsaVexUseCase
import analytics.bet.BetAnalyticsTracker
import com.jaldavex.core.bet.domain.usecase.ClearBetsUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutSuccessUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.CompleteLorviLiaTutorialUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowLorviLiaTutorialUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ValidatePelmeVoUseCase
import com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase
import com.jaldavex.feature.evtavio.domain.ObserveEvtaVioUseCase
import com.jaldavex.feature.evtavio.domain.SetEvtaVioTabUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.evtavio.data.api.BetsPagingApi
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetSettingsRepository
import id.MeldaLioRelays
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import scroll.ScrollDataStore
import status.MatchStatus
import tabs.TabsBuilder
import javax.inject.Provider

/**
 * Holds a Provider for every injected dependency instead of the value itself, so building this
 * factory resolves nothing. Each dependency is fetched only when create() runs. The two per-screen
 * values, initialFilter and initialQuery, are not injected; they are supplied by the caller of
 * create(). The provider list here, the parameter lists of both companion functions and the
 * EvtaVioViewModel constructor must stay in the same order, because every hand-off between them is
 * positional.
 */
public class EvtaVioViewModelFactory(
    private val appContext: Provider<Context>,
    private val evtavioFilterDataSourceProvider: Provider<BetsPagingApi>,
    private val ongoingBetsCountUseCase: Provider<EvtaVioCountUseCase>,
    private val betsSettingsManager: Provider<BetSettingsRepository>,
    private val evtaVioTabsConverter: Provider<TabsBuilder>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val userManager: Provider<SessionManager>,
    private val analyticsManager: Provider<BetAnalyticsTracker>,
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val viewStateConverter: Provider<BetItemViewStateMapper>,
    private val pelmeVoDialogPreferences: Provider<AlreadyOpenedStore>,
    private val pelmeVoUseCase: Provider<ValidatePelmeVoUseCase>,
    private val leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
    private val clearGalsaVexUseCase: Provider<ClearGalsaVexUseCase>,
    private val getGalsaVexValueUseCase: Provider<GalsaVexStateSource>,
    private val betSelectionMapper: Provider<BetSelectionMapper>,
    private val setSelectionsAndMyCombisUseCase: Provider<GalsaVexSelectionsUpdater>,
    private val openGalsaVexUseCase: Provider<GalsaVexClearer>,
    private val shouldShowLorviLiaTutorialUseCase: Provider<ShouldShowLorviLiaTutorialUseCase>,
    private val completeLorviLiaTutorialUseCase: Provider<CompleteLorviLiaTutorialUseCase>,
    private val scrollController: Provider<ScrollDataStore>,
    private val invalidateEvtavioCachesUseCase: Provider<ClearBetsUseCase>,
    private val getTelmeVelNotificationUseCase: Provider<TelmeVelFlow>,
    private val getCashoutNotificationUseCase: Provider<CashoutSuccessUseCase>,
    private val evtaVioModalConverter: Provider<EvtaVioConverter>,
    private val missionCoreManager: Provider<MissionCoreManager>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
    private val galraNorSuccessObservable: Provider<Observable<Unit>>,
    private val setCurrentEvtaVioTabUseCase: Provider<SetEvtaVioTabUseCase>,
    private val getCurrentEvtaVioTabUseCase: Provider<ObserveEvtaVioUseCase>,
) {
    // Calls get() on every provider on each invocation, so each view model receives whatever its
    // providers return at that moment. Whether that is a fresh or a shared instance depends on how
    // each provider is bound. initialFilter and initialQuery are passed through unchanged. A null
    // initialQuery reaches EvtaVioViewModel as null, with no default applied here. Their position,
    // after evtaVioModalConverter and before missionCoreManager, must match createViewModel.
    public fun create(
        initialFilter: MatchStatus,
        initialQuery: String?
    ): EvtaVioViewModel = createViewModel(
        appContext.get(),
        evtavioFilterDataSourceProvider.get(),
        ongoingBetsCountUseCase.get(),
        betsSettingsManager.get(),
        evtaVioTabsConverter.get(),
        meldaLioManager.get(),
        userManager.get(),
        analyticsManager.get(),
        appLifecycleObserver.get(),
        viewStateConverter.get(),
        pelmeVoDialogPreferences.get(),
        pelmeVoUseCase.get(),
        leavePelmeVoUseCase.get(),
        clearGalsaVexUseCase.get(),
        getGalsaVexValueUseCase.get(),
        betSelectionMapper.get(),
        setSelectionsAndMyCombisUseCase.get(),
        openGalsaVexUseCase.get(),
        shouldShowLorviLiaTutorialUseCase.get(),
        completeLorviLiaTutorialUseCase.get(),
        scrollController.get(),
        invalidateEvtavioCachesUseCase.get(),
        getTelmeVelNotificationUseCase.get(),
        getCashoutNotificationUseCase.get(),
        evtaVioModalConverter.get(),
        initialFilter,
        initialQuery,
        missionCoreManager.get(),
        defaultDispatcher.get(),
        galraNorSuccessObservable.get(),
        setCurrentEvtaVioTabUseCase.get(),
        getCurrentEvtaVioTabUseCase.get()
    )

    // Named "create" like the instance function, but the two signatures differ. This one takes the
    // runtime filter and query and returns a view model; the companion create takes only providers
    // and returns a factory.
    public companion object {
        // Builds the view model from values that are already resolved, with no providers involved,
        // so it can be called without a factory instance. The argument order mirrors the
        // EvtaVioViewModel constructor. Most parameter types are distinct, so many reorderings
        // would fail to compile, but keeping the order identical keeps the three lists easy to
        // compare. Adding a dependency means changing this list, the constructor, the instance
        // create and both provider lists together.
        public fun createViewModel(
            appContext: Context,
            evtavioFilterDataSourceProvider: BetsPagingApi,
            ongoingBetsCountUseCase: EvtaVioCountUseCase,
            betsSettingsManager: BetSettingsRepository,
            evtaVioTabsConverter: TabsBuilder,
            meldaLioManager: MeldaLioRelays,
            userManager: SessionManager,
            analyticsManager: BetAnalyticsTracker,
            appLifecycleObserver: AppForegroundObserver,
            viewStateConverter: BetItemViewStateMapper,
            pelmeVoDialogPreferences: AlreadyOpenedStore,
            pelmeVoUseCase: ValidatePelmeVoUseCase,
            leavePelmeVoUseCase: ClearPelmeVoUseCase,
            clearGalsaVexUseCase: ClearGalsaVexUseCase,
            getGalsaVexValueUseCase: GalsaVexStateSource,
            betSelectionMapper: BetSelectionMapper,
            setSelectionsAndMyCombisUseCase: GalsaVexSelectionsUpdater,
            openGalsaVexUseCase: GalsaVexClearer,
            shouldShowLorviLiaTutorialUseCase: ShouldShowLorviLiaTutorialUseCase,
            completeLorviLiaTutorialUseCase: CompleteLorviLiaTutorialUseCase,
            scrollController: ScrollDataStore,
            invalidateEvtavioCachesUseCase: ClearBetsUseCase,
            getTelmeVelNotificationUseCase: TelmeVelFlow,
            getCashoutNotificationUseCase: CashoutSuccessUseCase,
            evtaVioModalConverter: EvtaVioConverter,
            initialFilter: MatchStatus,
            initialQuery: String?,
            missionCoreManager: MissionCoreManager,
            defaultDispatcher: CoroutineDispatcher,
            galraNorSuccessObservable: Observable<Unit>,
            setCurrentEvtaVioTabUseCase: SetEvtaVioTabUseCase,
            getCurrentEvtaVioTabUseCase: ObserveEvtaVioUseCase
        ): EvtaVioViewModel = EvtaVioViewModel(
            appContext,
            evtavioFilterDataSourceProvider,
            ongoingBetsCountUseCase,
            betsSettingsManager,
            evtaVioTabsConverter,
            meldaLioManager,
            userManager,
            analyticsManager,
            appLifecycleObserver,
            viewStateConverter,
            pelmeVoDialogPreferences,
            pelmeVoUseCase,
            leavePelmeVoUseCase,
            clearGalsaVexUseCase,
            getGalsaVexValueUseCase,
            betSelectionMapper,
            setSelectionsAndMyCombisUseCase,
            openGalsaVexUseCase,
            shouldShowLorviLiaTutorialUseCase,
            completeLorviLiaTutorialUseCase,
            scrollController,
            invalidateEvtavioCachesUseCase,
            getTelmeVelNotificationUseCase,
            getCashoutNotificationUseCase,
            evtaVioModalConverter,
            initialFilter,
            initialQuery,
            missionCoreManager,
            defaultDispatcher,
            galraNorSuccessObservable,
            setCurrentEvtaVioTabUseCase,
            getCurrentEvtaVioTabUseCase
        )

        // @JvmStatic exposes this as a static method on EvtaVioViewModelFactory for Java callers,
        // rather than only through the Companion object. It only wraps the given providers and
        // calls get() on none of them, so no dependency is created until the instance create runs.
        // initialFilter and initialQuery are absent on purpose, because they are known only when a
        // view model is requested. The argument order must match the primary constructor of the
        // class.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            evtavioFilterDataSourceProvider: Provider<BetsPagingApi>,
            ongoingBetsCountUseCase: Provider<EvtaVioCountUseCase>,
            betsSettingsManager: Provider<BetSettingsRepository>,
            evtaVioTabsConverter: Provider<TabsBuilder>,
            meldaLioManager: Provider<MeldaLioRelays>,
            userManager: Provider<SessionManager>,
            analyticsManager: Provider<BetAnalyticsTracker>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
            viewStateConverter: Provider<BetItemViewStateMapper>,
            pelmeVoDialogPreferences: Provider<AlreadyOpenedStore>,
            pelmeVoUseCase: Provider<ValidatePelmeVoUseCase>,
            leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
            clearGalsaVexUseCase: Provider<ClearGalsaVexUseCase>,
            getGalsaVexValueUseCase: Provider<GalsaVexStateSource>,
            betSelectionMapper: Provider<BetSelectionMapper>,
            setSelectionsAndMyCombisUseCase: Provider<GalsaVexSelectionsUpdater>,
            openGalsaVexUseCase: Provider<GalsaVexClearer>,
            shouldShowLorviLiaTutorialUseCase: Provider<ShouldShowLorviLiaTutorialUseCase>,
            completeLorviLiaTutorialUseCase: Provider<CompleteLorviLiaTutorialUseCase>,
            scrollController: Provider<ScrollDataStore>,
            invalidateEvtavioCachesUseCase: Provider<ClearBetsUseCase>,
            getTelmeVelNotificationUseCase: Provider<TelmeVelFlow>,
            getCashoutNotificationUseCase: Provider<CashoutSuccessUseCase>,
            evtaVioModalConverter: Provider<EvtaVioConverter>,
            missionCoreManager: Provider<MissionCoreManager>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
            galraNorSuccessObservable: Provider<Observable<Unit>>,
            setCurrentEvtaVioTabUseCase: Provider<SetEvtaVioTabUseCase>,
            getCurrentEvtaVioTabUseCase: Provider<ObserveEvtaVioUseCase>
        ): EvtaVioViewModelFactory = EvtaVioViewModelFactory(
            appContext,
            evtavioFilterDataSourceProvider,
            ongoingBetsCountUseCase,
            betsSettingsManager,
            evtaVioTabsConverter,
            meldaLioManager,
            userManager,
            analyticsManager,
            appLifecycleObserver,
            viewStateConverter,
            pelmeVoDialogPreferences,
            pelmeVoUseCase,
            leavePelmeVoUseCase,
            clearGalsaVexUseCase,
            getGalsaVexValueUseCase,
            betSelectionMapper,
            setSelectionsAndMyCombisUseCase,
            openGalsaVexUseCase,
            shouldShowLorviLiaTutorialUseCase,
            completeLorviLiaTutorialUseCase,
            scrollController,
            invalidateEvtavioCachesUseCase,
            getTelmeVelNotificationUseCase,
            getCashoutNotificationUseCase,
            evtaVioModalConverter,
            missionCoreManager,
            defaultDispatcher,
            galraNorSuccessObservable,
            setCurrentEvtaVioTabUseCase,
            getCurrentEvtaVioTabUseCase
        )
    }
}
