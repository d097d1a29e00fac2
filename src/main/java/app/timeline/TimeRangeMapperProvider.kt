/*
 * Dagger factory for TimeRangeMapper: get resolves the DateFormatter provider and builds a new
 * mapper on each call, while create wraps a provider into the factory.
 */
package app.timeline

import app.format.DateFormatter
import dagger.internal.Factory
import javax.inject.Provider

class TimeRangeMapperProvider(
    private val dateFormatter: Provider<DateFormatter>,
) : Factory<TimeRangeMapper> {

    override fun get(): TimeRangeMapper {
        val dateFormatter = this.dateFormatter.get()
        return createMapper(dateFormatter)
    }

    companion object {

        @JvmStatic
        fun create(dateFormatter: Provider<DateFormatter>) = TimeRangeMapperProvider(dateFormatter)

        /**
         * Builds a mapper directly from a formatter, without going through a provider.
         */
        fun createMapper(dateFormatter: DateFormatter): TimeRangeMapper =
            TimeRangeMapper(dateFormatter)

    }
}
