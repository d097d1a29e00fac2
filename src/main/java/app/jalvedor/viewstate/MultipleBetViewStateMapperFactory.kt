package app.jalvedor.viewstate

import mo0.c_2
import vq0.a_2

/**
 * Holds providers rather than converters; every get() builds a new mapper from the three
 * providers' get() results.
 */
class MultipleBetViewStateMapperFactory(
    private val headerViewStateConverter: a_2<SportsViewStateConverter>,
    private val eventsViewStateConverter: a_2<EventsViewStateConverter>,
    private val streamingViewStateConverter: a_2<MarketViewStateConverter>
) : c_2<MultipleBetViewStateMapper> {
    override fun get(): MultipleBetViewStateMapper {
        return createMapper(
            headerViewStateConverter.get(),
            eventsViewStateConverter.get(),
            streamingViewStateConverter.get()
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            headerViewStateConverter: a_2<SportsViewStateConverter>,
            eventsViewStateConverter: a_2<EventsViewStateConverter>,
            streamingViewStateConverter: a_2<MarketViewStateConverter>
        ): MultipleBetViewStateMapperFactory = MultipleBetViewStateMapperFactory(
            headerViewStateConverter, eventsViewStateConverter,
            streamingViewStateConverter
        )

        /**
         * Builds the mapper from converters that are already resolved, bypassing the providers.
         */
        public fun createMapper(
            headerViewStateConverter: SportsViewStateConverter,
            eventsViewStateConverter: EventsViewStateConverter,
            streamingViewStateConverter: MarketViewStateConverter
        ): MultipleBetViewStateMapper = MultipleBetViewStateMapper(
            headerViewStateConverter, eventsViewStateConverter,
            streamingViewStateConverter
        )
    }
}
