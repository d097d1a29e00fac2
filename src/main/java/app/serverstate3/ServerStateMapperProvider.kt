package app.serverstate3

import app.language.LanguageCodeRepository
import config.BackOfficeConstants

/**
 * Each get() builds a new mapper from the current values of both injected sources. Nothing is
 * cached.
 */
@Suppress("ktlint:standard:class-signature")
class ServerStateMapperProvider(
    private val languageCodeRepository: vq0.a_2<LanguageCodeRepository>,
    private val backOfficeConstants: vq0.a_2<BackOfficeConstants>
) : mo0.c_2<ServerStateMapper> {
    override fun get(): ServerStateMapper {
        return createMapper(
            languageCodeRepository = languageCodeRepository.get(),
            backOfficeConstants = backOfficeConstants.get(),
        )
    }

    companion object {
        /**
         * Static factory, callable from Java as a plain static method.
         */
        @JvmStatic
        fun create(
            languageCodeRepository: vq0.a_2<LanguageCodeRepository>,
            backOfficeConstants: vq0.a_2<BackOfficeConstants>
        ): ServerStateMapperProvider {
            return ServerStateMapperProvider(
                languageCodeRepository = languageCodeRepository,
                backOfficeConstants = backOfficeConstants,
            )
        }

        /**
         * Builds a mapper directly from resolved values, without going through the wrapped
         * sources.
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
