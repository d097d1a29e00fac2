/*
 * Supplies MatchWidgetMapper instances through the javax.inject Provider contract. Each get() call
 * takes one dependency from each of the three wrapped providers and hands them to
 * createEventDomain, which builds the mapper; createProvider is the static factory for the
 * provider itself.
 */
package app.offering.mappers

import app.eventfactory.TopPlayerMapper
import app.market.mapping2.MatchMapper
import javax.inject.Provider

class EventDomainProvider(
    private val eventDomainMapper: Provider<MatchMapper>,
    private val filterMapper: Provider<MarketTypeMapper>,
    private val topPlayerMapper: Provider<TopPlayerMapper>
) : Provider<MatchWidgetMapper> {

    /**
     * Each call builds a new MatchWidgetMapper, so how long its dependencies live depends entirely
     * on what the wrapped providers return.
     */
    override fun get(): MatchWidgetMapper {
        return createEventDomain(
            eventDomainMapper.get(),
            filterMapper.get(),
            topPlayerMapper.get()
        )
    }

    companion object {
        const val SIZE = 8

        /**
         * JvmStatic lets Java callers call createProvider on the class itself instead of going
         * through Companion.
         */
        @JvmStatic
        fun createProvider(
            eventDomainMapper: Provider<MatchMapper>,
            filterMapper: Provider<MarketTypeMapper>,
            topPlayerMapper: Provider<TopPlayerMapper>,
        ): EventDomainProvider {
            return EventDomainProvider(
                eventDomainMapper = eventDomainMapper,
                filterMapper = filterMapper,
                topPlayerMapper = topPlayerMapper
            )
        }

        fun createEventDomain(
            eventDomainMapper: MatchMapper,
            filterMapper: MarketTypeMapper,
            topPlayerMapper: TopPlayerMapper
        ): MatchWidgetMapper {
            return MatchWidgetMapper(
                eventDomainMapper = eventDomainMapper,
                filterMapper = filterMapper,
                topPlayerMapper = topPlayerMapper
            )
        }
    }
}
