/*
 * Builds FooterPresenter instances as a Dagger Factory. The factory holds one Provider for each of
 * five dependencies. On every get() call it resolves all five and passes them to createPresenter,
 * which hands them to the FooterPresenter constructor in the same order. The static create wraps
 * five providers into a new factory.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import balance.BalanceManager
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import dagger.internal.Factory
import javax.inject.Provider

class FooterPresenterProvider(
    private val appContext: Provider<Context>,
    private val balanceManager: Provider<BalanceManager>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val stakeFieldHandler: Provider<StakeFieldStore>,
    private val currencyManager: Provider<CurrencyManager>,
) : Factory<FooterPresenter> {

    /**
     * Each call asks every Provider again, so whether the presenter gets fresh or shared
     * dependencies is up to those providers. The argument order must match createPresenter's
     * parameter list.
     */
    override fun get(): FooterPresenter = createPresenter(
        appContext.get(),
        balanceManager.get(),
        currencyFormatter.get(),
        stakeFieldHandler.get(),
        currencyManager.get(),
    )

    companion object {
        // @JvmStatic lets Java code call create as a static method. createPresenter lacks it, so
        // Java callers reach that one through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            balanceManager: Provider<BalanceManager>,
            currencyFormatter: Provider<CurrencyFormatter>,
            stakeFieldHandler: Provider<StakeFieldStore>,
            currencyManager: Provider<CurrencyManager>,
        ): FooterPresenterProvider {
            return FooterPresenterProvider(
                appContext,
                balanceManager,
                currencyFormatter,
                stakeFieldHandler,
                currencyManager,
            )
        }

        // Builds a presenter from already resolved dependencies, without going through any
        // Provider.
        fun createPresenter(
            appContext: Context,
            balanceManager: BalanceManager,
            currencyFormatter: CurrencyFormatter,
            stakeFieldHandler: StakeFieldStore,
            currencyManager: CurrencyManager,
        ): FooterPresenter {
            return FooterPresenter(
                appContext,
                balanceManager,
                currencyFormatter,
                stakeFieldHandler,
                currencyManager,
            )
        }
    }
}
