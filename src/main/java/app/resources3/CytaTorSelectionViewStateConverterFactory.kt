/*
 * Builds CytaTorSelectionViewStateMapper for dependency injection. The class holds providers for
 * the sport mapper and the two date formatters, and get() resolves them and passes them to
 * createConverter, which builds the mapper.
 */
package app.resources3

import app.format.DateFormatter
import app.layout.SportIdMapper
import dagger.internal.Factory
import javax.inject.Provider

class CytaTorSelectionViewStateConverterFactory(
    private val sportEnumConverter: Provider<SportIdMapper>,
    private val eventDateFormatter: Provider<RelativeDateFormatter>,
    private val dateFormatter: Provider<DateFormatter>
) : Factory<CytaTorSelectionViewStateMapper> {

    /**
     * Each call asks every provider again and builds a new mapper, so calls share dependencies
     * only when the providers return shared instances.
     */
    override fun get(): CytaTorSelectionViewStateMapper {
        return createConverter(
            sportEnumConverter = sportEnumConverter.get(),
            eventDateFormatter = eventDateFormatter.get(),
            dateFormatter = dateFormatter.get()
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            sportEnumConverter: Provider<SportIdMapper>,
            eventDateFormatter: Provider<RelativeDateFormatter>,
            dateFormatter: Provider<DateFormatter>
        ): CytaTorSelectionViewStateConverterFactory {
            return CytaTorSelectionViewStateConverterFactory(
                sportEnumConverter = sportEnumConverter,
                eventDateFormatter = eventDateFormatter,
                dateFormatter = dateFormatter
            )
        }

        fun createConverter(
            sportEnumConverter: SportIdMapper,
            eventDateFormatter: RelativeDateFormatter,
            dateFormatter: DateFormatter
        ): CytaTorSelectionViewStateMapper {
            return CytaTorSelectionViewStateMapper(
                sportEnumConverter = sportEnumConverter,
                eventDateFormatter = eventDateFormatter,
                dateFormatter = dateFormatter
            )
        }
    }
}
