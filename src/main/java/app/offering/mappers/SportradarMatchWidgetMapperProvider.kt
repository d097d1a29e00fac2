/*
 * Supplies SportradarMatchWidgetMapper through the dagger Factory interface. create stores three
 * providers, get reads each provider once and hands the results to newInstance, so every get call
 * constructs a new mapper.
 */
package app.offering.mappers

import app.eventfactory.TopPlayerMapper
import app.market.mapping2.MatchMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for SportradarMatchWidgetMapper.
 */
class SportradarMatchWidgetMapperProvider(
    private val eventDomainMapper: Provider<MatchMapper>,
    private val filterMapper: Provider<MarketTypeMapper>,
    private val topPlayerMapper: Provider<TopPlayerMapper>,
) : Factory<SportradarMatchWidgetMapper> {
    /**
     * The match mapper comes before the filter mapper here, following this mapper's constructor
     * rather than CompetitionWidgetMapper's order.
     */
    override fun get(): SportradarMatchWidgetMapper = newInstance(
        eventDomainMapper.get(),
        filterMapper.get(),
        topPlayerMapper.get(),
    )

    companion object {
        // Makes create callable from Java as a static method.
        @JvmStatic
        fun create(
            eventDomainMapper: Provider<MatchMapper>,
            filterMapper: Provider<MarketTypeMapper>,
            topPlayerMapper: Provider<TopPlayerMapper>,
        ): SportradarMatchWidgetMapperProvider = SportradarMatchWidgetMapperProvider(
            eventDomainMapper,
            filterMapper,
            topPlayerMapper,
        )

        // Builds the mapper directly from ready instances.
        fun newInstance(
            eventDomainMapper: MatchMapper,
            filterMapper: MarketTypeMapper,
            topPlayerMapper: TopPlayerMapper,
        ): SportradarMatchWidgetMapper = SportradarMatchWidgetMapper(
            eventDomainMapper,
            filterMapper,
            topPlayerMapper,
        )
    }
}
