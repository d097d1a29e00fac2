/*
 * Dagger factory for ScoreboardRepository. It holds Providers for the gRPC client and the language
 * repository, resolves both each time get() runs and builds the repository through
 * createRepository. createProvider statically builds the factory itself.
 */
package com.jaldavex.core.scoreboard.data.api

import javax.inject.Provider
import localization.LanguageCodeRepository

class ScoreboardRepositoryProvider(
    private val scoreboardGrpcClient: Provider<ScoreboardGrpcClient>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
) : dagger.internal.Factory<ScoreboardRepository> {
    /**
     * Nothing is cached, so every get() yields a new repository instance.
     */
    override fun get(): ScoreboardRepository = createRepository(
        scoreboardGrpcClient.get(),
        languageCodeRepository.get()
    )

    companion object {
        @JvmStatic
        fun createProvider(
            scoreboardGrpcClient: Provider<ScoreboardGrpcClient>,
            languageCodeRepository: Provider<LanguageCodeRepository>
        ): ScoreboardRepositoryProvider = ScoreboardRepositoryProvider(scoreboardGrpcClient, languageCodeRepository)

        // Has no @JvmStatic, so Java callers reach it through Companion.
        fun createRepository(
            scoreboardGrpcClient: ScoreboardGrpcClient,
            languageCodeRepository: LanguageCodeRepository
        ): ScoreboardRepository = ScoreboardRepository(scoreboardGrpcClient, languageCodeRepository)
    }
}
