/*
 * Dagger factory for SelectionMapper: on every call, get() resolves the date mapper provider and
 * builds a new SelectionMapper through newInstance. The static create wraps that provider into a
 * factory.
 */
package app.offering.mapping

import app.competition.mapping.UtcDateMapper
import dagger.internal.Factory
import javax.inject.Provider

class SelectionMapperProvider(
    private val offeringDateMapper: Provider<UtcDateMapper>,
) : Factory<SelectionMapper> {
    override fun get(): SelectionMapper {
        return newInstance(offeringDateMapper.get())
    }

    companion object {
        fun newInstance(offeringDateMapper: UtcDateMapper): SelectionMapper {
            return SelectionMapper(offeringDateMapper)
        }

        @JvmStatic
        fun create(offeringDateMapper: Provider<UtcDateMapper>): SelectionMapperProvider {
            return SelectionMapperProvider(offeringDateMapper)
        }
    }
}
