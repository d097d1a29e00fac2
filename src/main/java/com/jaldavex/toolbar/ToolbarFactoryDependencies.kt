package com.jaldavex.toolbar

import android.content.Context
import balance.BalanceManager
import com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetSettingsRepository2
import app.format.CurrencyFormatter
import io.reactivex.q_2
import app.notification2.NotificationManager2
import app.loginstate.LoginFlagStore
import vq0.a_2

/**
 * Holds a provider for each dependency, so nothing is resolved at construction; get() runs only
 * when createToolbar builds a view model.
 */
class ToolbarFactoryDependencies(
    private val appContext: a_2<Context>,
    private val userManager: a_2<SessionManager>,
    private val registerHelper: a_2<LoginFlagStore>,
    private val ongoingBetsCountUseCase: a_2<EvtaVioCountUseCase>,
    private val contentCenterCountRelay: a_2<q_2<ContentCenterCount>>,
    private val missionEnabled: a_2<Boolean>,
    private val notificationManager: a_2<NotificationManager2>,
    private val balanceManager: a_2<BalanceManager>,
    private val betsSettingsManager: a_2<BetSettingsRepository2>,
    private val vibratorHelper: a_2<VibratorController>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val subUniverseRelay: a_2<q_2<SubUniverseConfiguration>>,
    private val regulationBehavior: a_2<RegulationVisibility>,
) {
    /**
     * Every call builds a new MainHeaderViewModel, calling get() on each provider again.
     * missionEnabled is read at this moment, so a toolbar keeps the value it was built with.
     */
    internal fun createToolbar(toolbarConfiguration: JaldavexToolbarConfiguration): MainHeaderViewModel {
        // Arguments are positional and mirror newInstance, with the configuration, the only value
        // not taken from a provider, second.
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
        /**
         * JvmStatic lets Java callers write ToolbarFactoryDependencies.create(...) without going
         * through Companion.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            userManager: a_2<SessionManager>,
            registerHelper: a_2<LoginFlagStore>,
            ongoingBetsCountUseCase: a_2<EvtaVioCountUseCase>,
            contentCenterCountRelay: a_2<q_2<ContentCenterCount>>,
            missionEnabled: a_2<Boolean>,
            notificationManager: a_2<NotificationManager2>,
            balanceManager: a_2<BalanceManager>,
            betsSettingsManager: a_2<BetSettingsRepository2>,
            vibratorHelper: a_2<VibratorController>,
            currencyFormatter: a_2<CurrencyFormatter>,
            subUniverseRelay: a_2<q_2<SubUniverseConfiguration>>,
            regulationBehavior: a_2<RegulationVisibility>,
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
         * Takes already resolved values, so a view model can be built without providers. The order
         * must match MainHeaderViewModel's constructor; the types all differ, so a swap fails to
         * compile.
         */
        internal fun newInstance(
            appContext: Context,
            toolbarConfiguration: JaldavexToolbarConfiguration,
            userManager: SessionManager,
            registerHelper: LoginFlagStore,
            ongoingBetsCountUseCase: EvtaVioCountUseCase,
            contentCenterCountRelay: q_2<ContentCenterCount>,
            missionEnabled: Boolean,
            notificationManager: NotificationManager2,
            balanceManager: BalanceManager,
            betsSettingsManager: BetSettingsRepository2,
            vibratorHelper: VibratorController,
            currencyFormatter: CurrencyFormatter,
            subUniverseRelay: q_2<SubUniverseConfiguration>,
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
