/*
 * Factory for MatchPageHeaderMapper. Each get() resolves the SportIdMapper provider and builds a
 * fresh mapper through provideInstance, while create only wraps the provider.
 */
package app.matchpage

import dagger.internal.Factory
import javax.inject.Provider
import app.layout.SportIdMapper

class MatchPageHeaderMapperFactory(
    private val sportEnumConverter: Provider<SportIdMapper>,
) : Factory<MatchPageHeaderMapper> {

    override fun get(): MatchPageHeaderMapper = provideInstance(sportEnumConverter.get())

    companion object {
        @JvmStatic
        fun create(
            sportEnumConverter: Provider<SportIdMapper>,
        ): MatchPageHeaderMapperFactory =
            MatchPageHeaderMapperFactory(sportEnumConverter)

        fun provideInstance(
            sportEnumConverter: SportIdMapper,
        ): MatchPageHeaderMapper =
            MatchPageHeaderMapper(sportEnumConverter)
    }
}
