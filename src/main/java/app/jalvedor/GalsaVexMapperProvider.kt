/*
 * Dagger-style factory that builds a new GalsaVexMapper on each get, passing it a repository taken
 * from the provider at that moment. create wraps a provider; createMapper builds a mapper from a
 * repository directly.
 */
package app.jalvedor

import localization.LanguageCodeRepository
import dagger.internal.Factory
import javax.inject.Provider

class GalsaVexMapperProvider(
    private val languageCodeRepository: Provider<LanguageCodeRepository>
) : Factory<GalsaVexMapper> {

    override fun get(): GalsaVexMapper {
        // The provider is read on every call, so its scope decides whether mappers share a
        // repository.
        return createMapper(languageCodeRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(
            languageCodeRepository: Provider<LanguageCodeRepository>
        ): GalsaVexMapperProvider {
            return GalsaVexMapperProvider(languageCodeRepository)
        }

        fun createMapper(languageCodeRepository: LanguageCodeRepository): GalsaVexMapper {
            return GalsaVexMapper(languageCodeRepository)
        }
    }
}
