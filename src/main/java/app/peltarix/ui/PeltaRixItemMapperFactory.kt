package app.peltarix.ui

import android.content.Context
import app.format.CurrencyFormatter
import app.odds2.OddsMapper
import app.streaming.EventBannerViewStateFactory

/**
 * Supplies PeltaRixItemMapper instances, built from one provider per dependency.
 */
internal class PeltaRixItemMapperFactory(
    private val appContext: vq0.a_2<Context>,
    private val currencyFormatter: vq0.a_2<CurrencyFormatter>,
    private val eventBannerViewStateConverter: vq0.a_2<EventBannerViewStateFactory>,
    private val peltaRixButtonViewStateConverter: vq0.a_2<OddsMapper>,
) : mo0.c_2<PeltaRixItemMapper> {

    /**
     * Calls get() on every provider and builds a new mapper on each call, so mappers are never
     * shared between calls.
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

        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>,
            currencyFormatter: vq0.a_2<CurrencyFormatter>,
            eventBannerViewStateConverter: vq0.a_2<EventBannerViewStateFactory>,
            peltaRixButtonViewStateConverter: vq0.a_2<OddsMapper>,
        ): PeltaRixItemMapperFactory {
            return PeltaRixItemMapperFactory(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
                eventBannerViewStateConverter = eventBannerViewStateConverter,
                peltaRixButtonViewStateConverter = peltaRixButtonViewStateConverter,
            )
        }

        /**
         * Builds a mapper straight from resolved dependencies, for callers that hold no providers.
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
