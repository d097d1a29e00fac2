/*
 * Supplies SportsMapper instances to Dagger injection by wrapping a provider of the UTC date
 * mapper.
 */
package app.offering.sports

import app.competition.mapping.UtcDateMapper
import dagger.internal.Factory

class SportsMapperProvider(
    private val offeringDateMapper: javax.inject.Provider<UtcDateMapper>
): Factory<SportsMapper> {
    /**
     * Asks the provider for a date mapper on every call, so each get builds a new SportsMapper.
     */
    override fun get(): SportsMapper = newInstance(
        offeringDateMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            offeringDateMapper: javax.inject.Provider<UtcDateMapper>
        ): SportsMapperProvider = SportsMapperProvider(
            offeringDateMapper
        )

        // Builds a mapper directly from an already resolved date mapper, without going through a
        // provider.
        fun newInstance(
            offeringDateMapper: UtcDateMapper
        ): SportsMapper = SportsMapper(
            offeringDateMapper
        )
    }
}
