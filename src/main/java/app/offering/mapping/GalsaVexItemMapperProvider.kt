/*
 * Dagger factory for GalsaVexItemMapper: it holds providers for the image URL builder and the UTC
 * date mapper. get() resolves both and passes them to newInstance, and create wraps the two
 * providers into a factory.
 */
package app.offering.mapping

import app.peltarix.PeltaRixImageUrlBuilder
import app.competition.mapping.UtcDateMapper
import dagger.internal.Factory
import javax.inject.Provider

class GalsaVexItemMapperProvider(
    private val backgroundMapper: Provider<PeltaRixImageUrlBuilder>,
    private val offeringDateMapper: Provider<UtcDateMapper>,
) : Factory<GalsaVexItemMapper> {
    override fun get(): GalsaVexItemMapper {
        // Each call returns a new GalsaVexItemMapper.
        return newInstance(backgroundMapper.get(), offeringDateMapper.get())
    }

    companion object {
        fun newInstance(
            backgroundMapper: PeltaRixImageUrlBuilder,
            offeringDateMapper: UtcDateMapper,
        ): GalsaVexItemMapper {
            // The argument order follows the mapper's constructor, with the image URL builder
            // first and the date mapper second.
            return GalsaVexItemMapper(backgroundMapper, offeringDateMapper)
        }

        @JvmStatic
        fun create(
            backgroundMapper: Provider<PeltaRixImageUrlBuilder>,
            offeringDateMapper: Provider<UtcDateMapper>,
        ): GalsaVexItemMapperProvider {
            return GalsaVexItemMapperProvider(backgroundMapper, offeringDateMapper)
        }
    }
}
