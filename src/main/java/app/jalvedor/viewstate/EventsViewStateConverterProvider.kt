/*
 * Dagger factory for EventsViewStateConverter. get() resolves the CardViewStateConverter provider
 * and passes the instance to newEventsListConverter, which calls the constructor.
 */
package app.jalvedor.viewstate

import dagger.internal.Factory
import javax.inject.Provider

class EventsViewStateConverterProvider(
    private val eventCardViewStateConverter: Provider<CardViewStateConverter>
) : Factory<EventsViewStateConverter> {

    /**
     * The provider is resolved again on each get().
     */
    override fun get(): EventsViewStateConverter {
        val eventCardViewStateConverter = this.eventCardViewStateConverter.get()
        return newEventsListConverter(
            eventCardViewStateConverter = eventCardViewStateConverter
        )
    }

    companion object {
        @JvmStatic
        fun create(
            eventCardViewStateConverter: Provider<CardViewStateConverter>
        ) = EventsViewStateConverterProvider(
            eventCardViewStateConverter = eventCardViewStateConverter
        )

        /**
         * Builds the converter directly from an existing card converter, bypassing providers.
         */
        fun newEventsListConverter(
            eventCardViewStateConverter: CardViewStateConverter
        ) = EventsViewStateConverter(
            eventCardViewStateConverter = eventCardViewStateConverter
        )
    }
}
