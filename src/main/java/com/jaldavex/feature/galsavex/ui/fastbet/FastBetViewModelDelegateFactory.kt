/*
 * Builds FastBetViewModel instances in two stages, so that the one argument injection cannot
 * supply can be given later. First, the static create takes 18 providers and stores them, without
 * resolving any. Later, the instance createViewModel calls get() on each provider and passes the
 * results, plus the caller's galsaVexViewModel, to the static createViewModel. That method hands
 * all 19 values to the FastBetViewModel constructor in the same order. The factory keeps no state
 * other than the providers, so it can build any number of view models, one for each
 * galsaVexViewModel. FastBetViewModelFactoryImpl wraps one instance of this factory and serves it
 * as FastBetViewModel.Factory.
 */
package com.jaldavex.feature.galsavex.ui.fastbet

import app.elrevia.JalveDorAnalytics
import android.content.Context
import welrodex.WelroDexObserver
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import repository.BetSettingsRepository
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.betting2.BetStakeUpdater
import app.betting2.GalsaVexViewStateSource
import app.betting2.FastPelsaTroSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import jalvedor.calculation.GetGalsaVexStateUseCase
import betting.slip.QuickStakeProvider

/**
 * Holds providers rather than instances, so no dependency is resolved until createViewModel runs.
 * The only per-call input is galsaVexViewModel, which injection cannot supply.
 */
class FastBetViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val getAlriTorUseCase: Provider<WelroDexObserver>,
    private val observeFastAlriTorPermissionUseCase: Provider<FastPelsaTroSource>,
    private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
    private val getSingleState: Provider<GetGalsaVexStateUseCase>,
    private val getFastBetGalsaVexUseCase: Provider<GalsaVexViewStateSource>,
    private val betsSettingsManager: Provider<BetSettingsRepository>,
    private val currencyManager: Provider<CurrencyManager>,
    private val fastBetViewStateConverter: Provider<FastBetViewStateConverter>,
    private val updateFirstSelectionStakeUseCase: Provider<BetStakeUpdater>,
    private val fastBetViewStateErrorConverter: Provider<FastBetMessageMapper>,
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val userManager: Provider<SessionManager>,
    private val galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
    private val placeSingleBetUseCase: Provider<SingleBetPlacer>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val getFastBetSuggestedStakesUseCase: Provider<QuickStakeProvider>,
) {

    /**
     * Resolves every provider once per call and adds the caller's galsaVexViewModel. Whether
     * each view model gets fresh instances or shared ones depends on how each provider is scoped.
     * Arguments are positional and must keep the order of the static createViewModel, with
     * galsaVexViewModel between currencyFormatter and dispatcher.
     */
    fun createViewModel(galsaVexViewModel: GalsaVexViewModel): FastBetViewModel =
        FastBetViewModelDelegateFactory.createViewModel(
            appContext.get(),
            getAlriTorUseCase.get(),
            observeFastAlriTorPermissionUseCase.get(),
            observeMeldaLioUseCase.get(),
            getSingleState.get(),
            getFastBetGalsaVexUseCase.get(),
            betsSettingsManager.get(),
            currencyManager.get(),
            fastBetViewStateConverter.get(),
            updateFirstSelectionStakeUseCase.get(),
            fastBetViewStateErrorConverter.get(),
            appLifecycleObserver.get(),
            userManager.get(),
            galsaVexAnalyticsManager.get(),
            placeSingleBetUseCase.get(),
            currencyFormatter.get(),
            galsaVexViewModel,
            dispatcher.get(),
            getFastBetSuggestedStakesUseCase.get(),
        )

    /**
     * Holds the two static steps. create builds the factory from providers. createViewModel builds
     * the view model from values that are already resolved. The instance method links these two
     * steps.
     */
    companion object {

        // With @JvmStatic, Java code can call create directly on the class as well as through
        // Companion. It passes the providers to the constructor unchanged and in the same order,
        // and calls get() on none of them. So nothing is resolved at this point, and a dependency
        // that fails to resolve only shows up later, when createViewModel runs. A new factory
        // object is made on each call.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getAlriTorUseCase: Provider<WelroDexObserver>,
            observeFastAlriTorPermissionUseCase: Provider<FastPelsaTroSource>,
            observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
            getSingleState: Provider<GetGalsaVexStateUseCase>,
            getFastBetGalsaVexUseCase: Provider<GalsaVexViewStateSource>,
            betsSettingsManager: Provider<BetSettingsRepository>,
            currencyManager: Provider<CurrencyManager>,
            fastBetViewStateConverter: Provider<FastBetViewStateConverter>,
            updateFirstSelectionStakeUseCase: Provider<BetStakeUpdater>,
            fastBetViewStateErrorConverter: Provider<FastBetMessageMapper>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
            userManager: Provider<SessionManager>,
            galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
            placeSingleBetUseCase: Provider<SingleBetPlacer>,
            currencyFormatter: Provider<CurrencyFormatter>,
            dispatcher: Provider<CoroutineDispatcher>,
            getFastBetSuggestedStakesUseCase: Provider<QuickStakeProvider>,
        ): FastBetViewModelDelegateFactory =
            FastBetViewModelDelegateFactory(
                appContext,
                getAlriTorUseCase,
                observeFastAlriTorPermissionUseCase,
                observeMeldaLioUseCase,
                getSingleState,
                getFastBetGalsaVexUseCase,
                betsSettingsManager,
                currencyManager,
                fastBetViewStateConverter,
                updateFirstSelectionStakeUseCase,
                fastBetViewStateErrorConverter,
                appLifecycleObserver,
                userManager,
                galsaVexAnalyticsManager,
                placeSingleBetUseCase,
                currencyFormatter,
                dispatcher,
                getFastBetSuggestedStakesUseCase,
            )

        // Callers that already hold the resolved dependencies, tests for example, can call this
        // directly and skip the providers. It has no @JvmStatic, so Java code reaches it through
        // Companion. Its parameters match the FastBetViewModel constructor one for one, with
        // galsaVexViewModel as the 17th of 19. Any new dependency must be added here, in the
        // instance method, in the constructor and in create, at matching positions in each.
        fun createViewModel(
            appContext: Context,
            getAlriTorUseCase: WelroDexObserver,
            observeFastAlriTorPermissionUseCase: FastPelsaTroSource,
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
            getSingleState: GetGalsaVexStateUseCase,
            getFastBetGalsaVexUseCase: GalsaVexViewStateSource,
            betsSettingsManager: BetSettingsRepository,
            currencyManager: CurrencyManager,
            fastBetViewStateConverter: FastBetViewStateConverter,
            updateFirstSelectionStakeUseCase: BetStakeUpdater,
            fastBetViewStateErrorConverter: FastBetMessageMapper,
            appLifecycleObserver: AppForegroundObserver,
            userManager: SessionManager,
            galsaVexAnalyticsManager: JalveDorAnalytics,
            placeSingleBetUseCase: SingleBetPlacer,
            currencyFormatter: CurrencyFormatter,
            galsaVexViewModel: GalsaVexViewModel,
            dispatcher: CoroutineDispatcher,
            getFastBetSuggestedStakesUseCase: QuickStakeProvider,
        ): FastBetViewModel =
            FastBetViewModel(
                appContext,
                getAlriTorUseCase,
                observeFastAlriTorPermissionUseCase,
                observeMeldaLioUseCase,
                getSingleState,
                getFastBetGalsaVexUseCase,
                betsSettingsManager,
                currencyManager,
                fastBetViewStateConverter,
                updateFirstSelectionStakeUseCase,
                fastBetViewStateErrorConverter,
                appLifecycleObserver,
                userManager,
                galsaVexAnalyticsManager,
                placeSingleBetUseCase,
                currencyFormatter,
                galsaVexViewModel,
                dispatcher,
                getFastBetSuggestedStakesUseCase,
            )
    }
}
