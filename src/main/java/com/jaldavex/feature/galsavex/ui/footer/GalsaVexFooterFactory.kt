/*
 * Supplies FooterStateMapper instances through the Dagger Factory contract. The constructor and
 * create keep the five providers unresolved. Only get() resolves them and passes the results, in
 * order, to createFooter, which calls the FooterStateMapper constructor.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import balance.BalanceManager
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Storing Provider wrappers means building the factory never touches the dependencies themselves.
 */
class GalsaVexFooterFactory(
    private val appContext: Provider<Context>,
    private val balanceManager: Provider<BalanceManager>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val stakeFieldHandler: Provider<StakeFieldStore>,
    private val currencyManager: Provider<CurrencyManager>,
) : Factory<FooterStateMapper> {
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            balanceManager: Provider<BalanceManager>,
            currencyFormatter: Provider<CurrencyFormatter>,
            stakeFieldHandler: Provider<StakeFieldStore>,
            currencyManager: Provider<CurrencyManager>,
        ): GalsaVexFooterFactory {
            return GalsaVexFooterFactory(
                appContext,
                balanceManager,
                currencyFormatter,
                stakeFieldHandler,
                currencyManager,
            )
        }

        /**
         * Takes already-resolved instances, so a mapper can be built without any Provider.
         * Arguments are positional, so their order must match the FooterStateMapper constructor.
         */
        fun createFooter(
            appContext: Context,
            balanceManager: BalanceManager,
            currencyFormatter: CurrencyFormatter,
            stakeFieldHandler: StakeFieldStore,
            currencyManager: CurrencyManager,
        ): FooterStateMapper {
            return FooterStateMapper(
                appContext,
                balanceManager,
                currencyFormatter,
                stakeFieldHandler,
                currencyManager,
            )
        }
    }
    /**
     * Each call resolves all five providers again and builds a new FooterStateMapper, so two calls
     * yield two distinct mappers.
     */
    override fun get(): FooterStateMapper {
        return createFooter(
            appContext.get(),
            balanceManager.get(),
            currencyFormatter.get(),
            stakeFieldHandler.get(),
            currencyManager.get(),
        )
    }
}
