/*
 * Builds GalsaVexSingleUiMapper objects for a Dagger graph. create stores eight providers without
 * resolving them. Each get() resolves all eight providers and passes the results to newInstance,
 * which calls the mapper constructor with the arguments in the same order. The factory keeps no
 * state besides the providers. Whether the injected dependencies are shared or new depends on how
 * each provider is scoped, not on this class.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.layout.SportIdMapper
import balance.BalanceManager
import galsavex.ui.banner.BannerViewStateMapper
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore

/**
 * Despite the name, this supplies GalsaVexSingleUiMapper rather than a view state. It keeps one
 * wrapped source per mapper dependency and resolves none of them until get() runs.
 */
class GalsaVexSingleViewStateProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val galsaVexSingleSuggestedBetConverter: javax.inject.Provider<SuggestedBetConverter>,
    private val sportEnumConverter: javax.inject.Provider<SportIdMapper>,
    private val stakeFieldHandler: javax.inject.Provider<StakeFieldStore>,
    private val currencyManager: javax.inject.Provider<CurrencyManager>,
    private val bonusBannerConverter: javax.inject.Provider<BannerViewStateMapper>
) : dagger.internal.Factory<GalsaVexSingleUiMapper> {

    /**
     * Every call constructs a new mapper and caches nothing here, so any reuse is up to whoever
     * holds this factory. Kotlin evaluates the arguments left to right, so the providers are
     * resolved in the order listed.
     */
    override fun get(): GalsaVexSingleUiMapper {
        // All eight parameter types are distinct, so passing the values out of order fails to
        // compile instead of wiring the wrong dependency.
        return newInstance(
            appContext.get(),
            currencyFormatter.get(),
            balanceManager.get(),
            galsaVexSingleSuggestedBetConverter.get(),
            sportEnumConverter.get(),
            stakeFieldHandler.get(),
            currencyManager.get(),
            bonusBannerConverter.get()
        )
    }

    /**
     * Holds the static entry points: one builds the mapper from resolved values, the other builds
     * the factory from providers.
     */
    companion object {

        /**
         * Construction is kept in one place. get() delegates here, and callers that already hold
         * resolved values can build a mapper without any providers.
         */
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            balanceManager: BalanceManager,
            galsaVexSingleSuggestedBetConverter: SuggestedBetConverter,
            sportEnumConverter: SportIdMapper,
            stakeFieldHandler: StakeFieldStore,
            currencyManager: CurrencyManager,
            bonusBannerConverter: BannerViewStateMapper
        ): GalsaVexSingleUiMapper {
            // Arguments are passed through unchanged and in the constructor's positional order.
            return GalsaVexSingleUiMapper(
                appContext,
                currencyFormatter,
                balanceManager,
                galsaVexSingleSuggestedBetConverter,
                sportEnumConverter,
                stakeFieldHandler,
                currencyManager,
                bonusBannerConverter
            )
        }

        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            balanceManager: javax.inject.Provider<BalanceManager>,
            galsaVexSingleSuggestedBetConverter: javax.inject.Provider<SuggestedBetConverter>,
            sportEnumConverter: javax.inject.Provider<SportIdMapper>,
            stakeFieldHandler: javax.inject.Provider<StakeFieldStore>,
            currencyManager: javax.inject.Provider<CurrencyManager>,
            bonusBannerConverter: javax.inject.Provider<BannerViewStateMapper>
        ): GalsaVexSingleViewStateProvider {
            // Only wraps the providers. A provider that would fail does so later, when get() runs.
            return GalsaVexSingleViewStateProvider(
                appContext,
                currencyFormatter,
                balanceManager,
                galsaVexSingleSuggestedBetConverter,
                sportEnumConverter,
                stakeFieldHandler,
                currencyManager,
                bonusBannerConverter
            )
        }
    }
}
