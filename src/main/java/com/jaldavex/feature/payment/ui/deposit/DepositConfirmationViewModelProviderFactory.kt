/*
 * Builds DepositConfirmationViewModel from injected providers plus a SavedStateHandle supplied at
 * creation time. createViewModel resolves each provider and hands the results to newInstance,
 * which calls the constructor. The companion create builds the factory from the four providers.
 */
package com.jaldavex.feature.payment.ui.deposit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import balance.BalanceManager
import app.format.CurrencyFormatter
import javax.inject.Provider
import com.jaldavex.mission.manager.MissionCoreManager

class DepositConfirmationViewModelProviderFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val balanceManager: Provider<BalanceManager>,
    private val missionManager: Provider<MissionCoreManager>,
) {
    /**
     * Each provider's get is called on every creation, so each view model receives whatever
     * instances the providers supply at that moment.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): DepositConfirmationViewModel = newInstance(
        appContext = appContext.get(),
        currencyFormatter = currencyFormatter.get(),
        balanceManager = balanceManager.get(),
        missionManager = missionManager.get(),
        savedStateHandle = savedStateHandle,
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            balanceManager: Provider<BalanceManager>,
            missionManager: Provider<MissionCoreManager>,
        ): DepositConfirmationViewModelProviderFactory =
            DepositConfirmationViewModelProviderFactory(appContext, currencyFormatter, balanceManager, missionManager)

        // A plain constructor call with already resolved dependencies, shared by createViewModel.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            balanceManager: BalanceManager,
            missionManager: MissionCoreManager,
            savedStateHandle: SavedStateHandle,
        ): DepositConfirmationViewModel =
            DepositConfirmationViewModel(appContext, currencyFormatter, balanceManager, missionManager, savedStateHandle)
    }
}
