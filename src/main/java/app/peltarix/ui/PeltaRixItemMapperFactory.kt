/*
 * A Dagger factory that keeps one provider for each of the mapper's four dependencies and resolves
 * them on every get call. Each call therefore builds a new mapper from whatever the providers
 * return at that moment. The static create method builds the factory itself, and createMapper is
 * the only place that calls the mapper's constructor.
 */
package app.peltarix.ui

import android.content.Context
import app.format.CurrencyFormatter
import app.odds2.OddsMapper
import app.streaming.EventBannerViewStateFactory

/**
 * Supplies PeltaRixItemMapper instances, built from one provider per dependency.
 */
internal class PeltaRixItemMapperFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateFactory>,
    private val peltaRixButtonViewStateConverter: javax.inject.Provider<OddsMapper>,
) : dagger.internal.Factory<PeltaRixItemMapper> {

    /**
     * The providers are read here and not at construction, so dependencies are fetched lazily,
     * once for each mapper built.
     */
    override fun get(): PeltaRixItemMapper {
        return createMapper(
            appContext = appContext.get(),
            currencyFormatter = currencyFormatter.get(),
            eventBannerViewStateConverter = eventBannerViewStateConverter.get(),
            peltaRixButtonViewStateConverter = peltaRixButtonViewStateConverter.get(),
        )
    }

    companion object {

        /**
         * JvmStatic exposes create as a static method on the factory class, so Java callers need
         * not go through Companion.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            eventBannerViewStateConverter: javax.inject.Provider<EventBannerViewStateFactory>,
            peltaRixButtonViewStateConverter: javax.inject.Provider<OddsMapper>,
        ): PeltaRixItemMapperFactory {
            return PeltaRixItemMapperFactory(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
                eventBannerViewStateConverter = eventBannerViewStateConverter,
                peltaRixButtonViewStateConverter = peltaRixButtonViewStateConverter,
            )
        }

        /**
         * Passes the arguments by position, in the constructor's declared order. The four types
         * all differ, so a reordered constructor would fail to compile here instead of mixing them
         * up.
         */
        fun createMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            eventBannerViewStateConverter: EventBannerViewStateFactory,
            peltaRixButtonViewStateConverter: OddsMapper,
        ): PeltaRixItemMapper {
            return PeltaRixItemMapper(
                appContext,
                currencyFormatter,
                eventBannerViewStateConverter,
                peltaRixButtonViewStateConverter,
            )
        }
    }
}
