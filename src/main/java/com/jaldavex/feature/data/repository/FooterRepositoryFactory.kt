/*
 * Dagger-style factory for FooterRepository. It holds a Provider for each constructor dependency
 * and resolves all of them on every get call. The static create wraps the Providers in a factory.
 * createRepository builds the repository from already-resolved instances, and get delegates to it.
 */
package com.jaldavex.feature.data.repository

import build.constants.AppRegulation
import com.jaldavex.feature.data.api.FeatureApi
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import dagger.internal.Factory
import javax.inject.Provider
import app.session.mapping.SessionActivityMapper

class FooterRepositoryFactory(
    private val apiClient: Provider<FeatureApi>,
    private val appRegulation: Provider<AppRegulation>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val mapper: Provider<SessionActivityMapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<FooterRepository> {

    companion object {
        @JvmStatic
        fun create(
            apiClient: Provider<FeatureApi>,
            appRegulation: Provider<AppRegulation>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            mapper: Provider<SessionActivityMapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): FooterRepositoryFactory =
            FooterRepositoryFactory(
                apiClient,
                appRegulation,
                languageCodeRepository,
                mapper,
                defaultDispatcher
            )

        fun createRepository(
            apiClient: FeatureApi,
            appRegulation: AppRegulation,
            languageCodeRepository: LanguageCodeRepository,
            mapper: SessionActivityMapper,
            defaultDispatcher: CoroutineDispatcher
        ): FooterRepository =
            FooterRepository(apiClient, appRegulation, languageCodeRepository, mapper, defaultDispatcher)
    }

    /**
     * Each call builds a new FooterRepository, so every returned instance starts with its own
     * empty footer cache and unbuilt params.
     */
    override fun get(): FooterRepository =
        createRepository(
            apiClient.get(),
            appRegulation.get(),
            languageCodeRepository.get(),
            mapper.get(),
            defaultDispatcher.get()
        )
}
