/*
 * Supplies CompetitionWidgetMapper instances through the dagger Factory interface. create wraps
 * the four providers; get pulls one dependency from each provider and hands them to newInstance,
 * which calls the constructor directly, so every get call builds a new mapper.
 */
package app.offering.mappers

import app.eventfactory.TopPlayerMapper
import app.market.mapping2.MatchMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for CompetitionWidgetMapper.
 */
class CompetitionWidgetMapperProvider(
    private val filterMapper: Provider<MarketTypeMapper>,
    private val eventDomainMapper: Provider<MatchMapper>,
    private val headerMapper: Provider<HeaderMapper>,
    private val topPlayerMapper: Provider<TopPlayerMapper>,
) : Factory<CompetitionWidgetMapper> {
    /**
     * The arguments are positional, so this order must match CompetitionWidgetMapper's
     * constructor, which takes the filter mapper first.
     */
    override fun get(): CompetitionWidgetMapper = newInstance(
        filterMapper.get(),
        eventDomainMapper.get(),
        headerMapper.get(),
        topPlayerMapper.get(),
    )

    companion object {
        // Lets Java code call create as a static method on the class instead of through Companion.
        @JvmStatic
        fun create(
            filterMapper: Provider<MarketTypeMapper>,
            eventDomainMapper: Provider<MatchMapper>,
            headerMapper: Provider<HeaderMapper>,
            topPlayerMapper: Provider<TopPlayerMapper>,
        ): CompetitionWidgetMapperProvider = CompetitionWidgetMapperProvider(
            filterMapper,
            eventDomainMapper,
            headerMapper,
            topPlayerMapper,
        )

        // Builds the mapper from ready instances with no provider lookup; get delegates to it.
        fun newInstance(
            filterMapper: MarketTypeMapper,
            eventDomainMapper: MatchMapper,
            headerMapper: HeaderMapper,
            topPlayerMapper: TopPlayerMapper,
        ): CompetitionWidgetMapper = CompetitionWidgetMapper(
            filterMapper,
            eventDomainMapper,
            headerMapper,
            topPlayerMapper,
        )
    }
}
