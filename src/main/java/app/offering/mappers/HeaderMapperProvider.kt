/*
 * Supplies HeaderMapper through the dagger Factory interface: get fetches a SportradarWidgetMapper
 * from its provider and passes it to newInstance.
 */
package app.offering.mappers

import app.widget.SportradarWidgetMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory for HeaderMapper.
 */
class HeaderMapperProvider(
    private val sportradarWidgetMapper: Provider<SportradarWidgetMapper>,
) : Factory<HeaderMapper> {
    /**
     * A new HeaderMapper is built on each call.
     */
    override fun get(): HeaderMapper = newInstance(sportradarWidgetMapper.get())

    companion object {
        // Exposes create to Java as a static method.
        @JvmStatic
        fun create(sportradarWidgetMapper: Provider<SportradarWidgetMapper>): HeaderMapperProvider =
            HeaderMapperProvider(sportradarWidgetMapper)

        fun newInstance(sportradarWidgetMapper: SportradarWidgetMapper): HeaderMapper =
            HeaderMapper(sportradarWidgetMapper)
    }
}
