/*
 * Dagger-style provider whose get() builds a new OfferingMapper from whatever UtcDateMapper its
 * provider yields at that moment. Factory.create either wraps a provider or builds the mapper
 * directly.
 */
package app.offering

import app.competition.mapping.UtcDateMapper
import dagger.internal.Provider

class OfferingMapperProvider(private val offeringDateMapper: javax.inject.Provider<UtcDateMapper>) : Provider<OfferingMapper> {

    override fun get(): OfferingMapper = Factory.create(offeringDateMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(offeringDateMapper: javax.inject.Provider<UtcDateMapper>) = OfferingMapperProvider(offeringDateMapper)

        fun create(offeringDateMapper: UtcDateMapper) = OfferingMapper(offeringDateMapper)
    }
}
