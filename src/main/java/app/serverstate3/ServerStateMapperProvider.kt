/*
 * Dagger factory for ServerStateMapper. create only stores the two providers. Each get resolves
 * them and builds a new mapper through createMapper.
 */
package app.serverstate3

import localization.LanguageCodeRepository
import config.BackOfficeConstants

@Suppress("ktlint:standard:class-signature")
class ServerStateMapperProvider(
    private val languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
    private val backOfficeConstants: javax.inject.Provider<BackOfficeConstants>
) : dagger.internal.Factory<ServerStateMapper> {
    override fun get(): ServerStateMapper {
        return createMapper(
            languageCodeRepository = languageCodeRepository.get(),
            backOfficeConstants = backOfficeConstants.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            languageCodeRepository: javax.inject.Provider<LanguageCodeRepository>,
            backOfficeConstants: javax.inject.Provider<BackOfficeConstants>
        ): ServerStateMapperProvider {
            return ServerStateMapperProvider(
                languageCodeRepository = languageCodeRepository,
                backOfficeConstants = backOfficeConstants,
            )
        }

        /**
         * Used by get, and can also be called directly with already resolved dependencies.
         */
        fun createMapper(
            languageCodeRepository: LanguageCodeRepository,
            backOfficeConstants: BackOfficeConstants
        ): ServerStateMapper {
            return ServerStateMapper(
                languageCodeRepository = languageCodeRepository,
                backOfficeConstants = backOfficeConstants,
            )
        }
    }
}
