/*
 * Dagger-style factory for MultipleBetViewStateMapper. get resolves all three Providers on each
 * call and builds a new mapper through createMapper. The companion's create wraps Providers into a
 * factory, while createMapper builds the mapper from converters that are already resolved.
 */
package app.jalvedor.viewstate

import dagger.internal.Factory
import javax.inject.Provider

class MultipleBetViewStateMapperFactory(
    private val headerViewStateConverter: Provider<SportsViewStateConverter>,
    private val eventsViewStateConverter: Provider<EventsViewStateConverter>,
    private val streamingViewStateConverter: Provider<MarketViewStateConverter>
) : Factory<MultipleBetViewStateMapper> {
    /**
     * Each call asks every Provider again, so whether converters are shared between mappers
     * depends on how those Providers are scoped.
     */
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
            headerViewStateConverter: Provider<SportsViewStateConverter>,
            eventsViewStateConverter: Provider<EventsViewStateConverter>,
            streamingViewStateConverter: Provider<MarketViewStateConverter>
        ): MultipleBetViewStateMapperFactory = MultipleBetViewStateMapperFactory(
            headerViewStateConverter, eventsViewStateConverter,
            streamingViewStateConverter
        )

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
