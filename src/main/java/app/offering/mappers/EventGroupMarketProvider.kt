/*
 * Supplies EventGroupMapper instances through the javax.inject Provider contract. Each get() call
 * takes one dependency from each of the three wrapped providers and passes them to createMapper,
 * which constructs the mapper; create is the static factory for the provider itself.
 */
package app.offering.mappers

import app.market.mapping.EventMarketMapper
import javax.inject.Provider
import market.selection.update.SelectionNotificationUpdater

class EventGroupMarketProvider(
    private val eventGroupMarketMapper: Provider<EventMarketMapper>,
    private val marketNotificationUpdater: Provider<SelectionNotificationUpdater>,
    private val headerMapper: Provider<HeaderMapper>
) : Provider<EventGroupMapper> {

    /**
     * Each call builds a new EventGroupMapper, and its dependencies are whatever the wrapped
     * providers return at that moment.
     */
    override fun get(): EventGroupMapper {
        return createMapper(
            eventGroupMarketMapper = eventGroupMarketMapper.get(),
            marketNotificationUpdater = marketNotificationUpdater.get(),
            headerMapper = headerMapper.get(),
        )
    }

    companion object {
        const val SIZE = 8

        /**
         * JvmStatic lets Java callers call create on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun create(
            eventGroupMarketMapper: Provider<EventMarketMapper>,
            marketNotificationUpdater: Provider<SelectionNotificationUpdater>,
            headerMapper: Provider<HeaderMapper>,
        ): EventGroupMarketProvider {
            return EventGroupMarketProvider(
                eventGroupMarketMapper = eventGroupMarketMapper,
                marketNotificationUpdater = marketNotificationUpdater,
                headerMapper = headerMapper
            )
        }

        fun createMapper(
            eventGroupMarketMapper: EventMarketMapper,
            marketNotificationUpdater: SelectionNotificationUpdater,
            headerMapper: HeaderMapper,
        ): EventGroupMapper {
            return EventGroupMapper(
                eventGroupMarketMapper = eventGroupMarketMapper,
                marketNotificationUpdater = marketNotificationUpdater,
                headerMapper = headerMapper
            )
        }
    }
}
