/*
 * Builds MainHeaderViewModel instances from injected Providers. The constructor only stores one
 * Provider per dependency. createToolbar resolves them all and adds the caller's configuration.
 * newInstance then passes everything to the view model constructor by position. The parameter
 * lists of the constructor, create and newInstance follow one order, so adding or reordering a
 * dependency means editing all three together.
 */
package com.jaldavex.toolbar

import android.content.Context
import balance.BalanceManager
import com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import app.format.CurrencyFormatter
import io.reactivex.Observable
import app.notification.AppNotificationManager
import app.sport.SubUniverse
import app.loginstate.LoginFlagStore
import javax.inject.Provider

/**
 * Holds Providers rather than values. Nothing is resolved until a toolbar is actually created.
 */
class ToolbarFactoryDependencies(
    private val appContext: Provider<Context>,
    private val userManager: Provider<SessionManager>,
    private val registerHelper: Provider<LoginFlagStore>,
    private val ongoingBetsCountUseCase: Provider<EvtaVioCountUseCase>,
    private val contentCenterCountRelay: Provider<Observable<Int>>,
    private val missionEnabled: Provider<Boolean>,
    private val notificationManager: Provider<AppNotificationManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val vibratorHelper: Provider<VibratorController>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val subUniverseRelay: Provider<Observable<SubUniverse>>,
    private val regulationBehavior: Provider<RegulationVisibility>,
) {
    /**
     * Calls get() on all thirteen providers on every call, so each view model receives whatever
     * the bindings yield at that moment. missionEnabled arrives as a plain Boolean. A later change
     * therefore does not reach a view model that already exists.
     */
    internal fun createToolbar(toolbarConfiguration: JaldavexToolbarConfiguration): MainHeaderViewModel {
        return newInstance(
            appContext.get(),
            toolbarConfiguration,
            userManager.get(),
            registerHelper.get(),
            ongoingBetsCountUseCase.get(),
            contentCenterCountRelay.get(),
            missionEnabled.get(),
            notificationManager.get(),
            balanceManager.get(),
            betsSettingsManager.get(),
            vibratorHelper.get(),
            currencyFormatter.get(),
            subUniverseRelay.get(),
            regulationBehavior.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            userManager: Provider<SessionManager>,
            registerHelper: Provider<LoginFlagStore>,
            ongoingBetsCountUseCase: Provider<EvtaVioCountUseCase>,
            contentCenterCountRelay: Provider<Observable<Int>>,
            missionEnabled: Provider<Boolean>,
            notificationManager: Provider<AppNotificationManager>,
            balanceManager: Provider<BalanceManager>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            vibratorHelper: Provider<VibratorController>,
            currencyFormatter: Provider<CurrencyFormatter>,
            subUniverseRelay: Provider<Observable<SubUniverse>>,
            regulationBehavior: Provider<RegulationVisibility>,
        ) = ToolbarFactoryDependencies(
            appContext,
            userManager,
            registerHelper,
            ongoingBetsCountUseCase,
            contentCenterCountRelay,
            missionEnabled,
            notificationManager,
            balanceManager,
            betsSettingsManager,
            vibratorHelper,
            currencyFormatter,
            subUniverseRelay,
            regulationBehavior
        )


        /**
         * Takes values that are already resolved, so module code can build the view model without
         * any Provider wrapping. The compiler checks each positional argument against the
         * constructor's type.
         */
        internal fun newInstance(
            appContext: Context,
            toolbarConfiguration: JaldavexToolbarConfiguration,
            userManager: SessionManager,
            registerHelper: LoginFlagStore,
            ongoingBetsCountUseCase: EvtaVioCountUseCase,
            contentCenterCountRelay: Observable<Int>,
            missionEnabled: Boolean,
            notificationManager: AppNotificationManager,
            balanceManager: BalanceManager,
            betsSettingsManager: BetsSettingsManager,
            vibratorHelper: VibratorController,
            currencyFormatter: CurrencyFormatter,
            subUniverseRelay: Observable<SubUniverse>,
            regulationBehavior: RegulationVisibility,
        ) = MainHeaderViewModel(
            appContext,
            toolbarConfiguration,
            userManager,
            registerHelper,
            ongoingBetsCountUseCase,
            contentCenterCountRelay,
            missionEnabled,
            notificationManager,
            balanceManager,
            betsSettingsManager,
            vibratorHelper,
            currencyFormatter,
            subUniverseRelay,
            regulationBehavior,
        )
    }
}
