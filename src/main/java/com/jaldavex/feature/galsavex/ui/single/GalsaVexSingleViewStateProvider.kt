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
    private val appContext: vq0.a_2<Context>,
    private val currencyFormatter: vq0.a_2<CurrencyFormatter>,
    private val balanceManager: vq0.a_2<BalanceManager>,
    private val galsaVexSingleSuggestedBetConverter: vq0.a_2<SuggestedBetConverter>,
    private val sportEnumConverter: vq0.a_2<SportIdMapper>,
    private val stakeFieldHandler: vq0.a_2<StakeFieldStore>,
    private val currencyManager: vq0.a_2<CurrencyManager>,
    private val bonusBannerConverter: vq0.a_2<BannerViewStateMapper>
) : mo0.c_2<GalsaVexSingleUiMapper> {

    /**
     * Every call resolves all eight sources and builds a new mapper, so two calls never return the
     * same instance.
     */
    override fun get(): GalsaVexSingleUiMapper {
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

    companion object {

        /**
         * Builds the mapper from dependencies that are already resolved; arguments follow the
         * order of the mapper's constructor parameters.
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
            appContext: vq0.a_2<Context>,
            currencyFormatter: vq0.a_2<CurrencyFormatter>,
            balanceManager: vq0.a_2<BalanceManager>,
            galsaVexSingleSuggestedBetConverter: vq0.a_2<SuggestedBetConverter>,
            sportEnumConverter: vq0.a_2<SportIdMapper>,
            stakeFieldHandler: vq0.a_2<StakeFieldStore>,
            currencyManager: vq0.a_2<CurrencyManager>,
            bonusBannerConverter: vq0.a_2<BannerViewStateMapper>
        ): GalsaVexSingleViewStateProvider {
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
