/*
 * Builds CashoutViewModel objects from eight dependencies that arrive as javax.inject providers.
 * An instance of the class only stores the providers. createInstance resolves every one of them
 * with get() at call time and hands the results to the companion's eight-argument createInstance,
 * which calls the CashoutViewModel constructor. The companion's create wraps a set of providers in
 * a new factory without resolving any, so nothing is fetched until a view model is requested.
 */
package com.jaldavex.feature.cashout.ui

import android.content.Context
import app.cashout2.CashoutAnalytics
import com.jaldavex.feature.cashout.domain.usecase.BetsSettingsWaitUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutAndRefreshSettingsUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutUseCase
import com.jaldavex.feature.cashout.domain.usecase.ResetMissionEligibilityUseCase
import com.jaldavex.feature.cashout.domain.usecase.UpdateBalanceAfterCashoutUseCase
import javax.inject.Provider

/**
 * Each field is a Provider rather than the dependency itself, so lookup is deferred until
 * createInstance runs and is repeated on every call.
 */
class CashoutViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<CashoutAnalytics>,
    private val notifyCashoutPlacedUseCase: Provider<ResetMissionEligibilityUseCase>,
    private val getCashoutConfirmationSettingsUseCase: Provider<BetsSettingsWaitUseCase>,
    private val saveCashoutConfirmationSettingsUseCase: Provider<CashoutAndRefreshSettingsUseCase>,
    private val cashoutViewStateConverter: Provider<CashoutViewStateMapper>,
    private val setCashoutSuccessUseCase: Provider<UpdateBalanceAfterCashoutUseCase>,
    private val placeCashoutUseCase: Provider<CashoutUseCase>
) {
    /**
     * Every call resolves all eight providers again before building a new view model. Whether the
     * resolved dependencies are shared between calls depends on how the providers were bound, not
     * on this code.
     */
    fun createInstance(): CashoutViewModel {
        // The Companion qualifier points the call at the eight-argument overload in the companion
        // object, whose name matches this no-argument method.
        return Companion.createInstance(
            appContext = appContext.get(),
            analyticsManager = analyticsManager.get(),
            notifyCashoutPlacedUseCase = notifyCashoutPlacedUseCase.get(),
            getCashoutConfirmationSettingsUseCase = getCashoutConfirmationSettingsUseCase.get(),
            saveCashoutConfirmationSettingsUseCase = saveCashoutConfirmationSettingsUseCase.get(),
            cashoutViewStateConverter = cashoutViewStateConverter.get(),
            setCashoutSuccessUseCase = setCashoutSuccessUseCase.get(),
            placeCashoutUseCase = placeCashoutUseCase.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method on the class, so Java callers can reach it
         * without going through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<CashoutAnalytics>,
            notifyCashoutPlacedUseCase: Provider<ResetMissionEligibilityUseCase>,
            getCashoutConfirmationSettingsUseCase: Provider<BetsSettingsWaitUseCase>,
            saveCashoutConfirmationSettingsUseCase: Provider<CashoutAndRefreshSettingsUseCase>,
            cashoutViewStateConverter: Provider<CashoutViewStateMapper>,
            setCashoutSuccessUseCase: Provider<UpdateBalanceAfterCashoutUseCase>,
            placeCashoutUseCase: Provider<CashoutUseCase>
        ): CashoutViewModelFactory {
            // The providers are stored as given, and none of them is called here.
            return CashoutViewModelFactory(
                appContext = appContext,
                analyticsManager = analyticsManager,
                notifyCashoutPlacedUseCase = notifyCashoutPlacedUseCase,
                getCashoutConfirmationSettingsUseCase = getCashoutConfirmationSettingsUseCase,
                saveCashoutConfirmationSettingsUseCase = saveCashoutConfirmationSettingsUseCase,
                cashoutViewStateConverter = cashoutViewStateConverter,
                setCashoutSuccessUseCase = setCashoutSuccessUseCase,
                placeCashoutUseCase = placeCashoutUseCase,
            )
        }

        /**
         * Takes dependencies that are already resolved, so a caller that has the objects in hand
         * can build the view model without providers. Each argument is passed through by name to
         * the constructor unchanged.
         */
        fun createInstance(
            appContext: Context,
            analyticsManager: CashoutAnalytics,
            notifyCashoutPlacedUseCase: ResetMissionEligibilityUseCase,
            getCashoutConfirmationSettingsUseCase: BetsSettingsWaitUseCase,
            saveCashoutConfirmationSettingsUseCase: CashoutAndRefreshSettingsUseCase,
            cashoutViewStateConverter: CashoutViewStateMapper,
            setCashoutSuccessUseCase: UpdateBalanceAfterCashoutUseCase,
            placeCashoutUseCase: CashoutUseCase
        ): CashoutViewModel {
            return CashoutViewModel(
                appContext = appContext,
                analyticsManager = analyticsManager,
                notifyCashoutPlacedUseCase = notifyCashoutPlacedUseCase,
                getCashoutConfirmationSettingsUseCase = getCashoutConfirmationSettingsUseCase,
                saveCashoutConfirmationSettingsUseCase = saveCashoutConfirmationSettingsUseCase,
                cashoutViewStateConverter = cashoutViewStateConverter,
                setCashoutSuccessUseCase = setCashoutSuccessUseCase,
                placeCashoutUseCase = placeCashoutUseCase,
            )
        }
    }
}
