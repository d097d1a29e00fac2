/*
 * A Dagger-style factory for BetSettingsRepository that holds one Provider for each constructor
 * argument. get pulls a value from every provider and hands them to newInstance, so every call
 * builds a new repository, and with it a new BetSettingsApi created from the Retrofit it receives.
 */
package com.jaldavex.user.settings

import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import retrofit2.Retrofit

class BetSettingsRepositoryFactory(
    private val betSettingsMapper: Provider<BetSettingsMapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
    private val fetchBetSettingsUseCase: Provider<FetchBetSettingsUseCase>,
    private val kongRetrofit: Provider<Retrofit>
) : Factory<BetSettingsRepository> {
    /**
     * The providers are resolved here on each call, not when the factory is built, so whether the
     * same instances come back depends on how each provider is scoped.
     */
    override fun get() = newInstance(
        betSettingsMapper.get(),
        defaultDispatcher.get(),
        fetchBetSettingsUseCase.get(),
        kongRetrofit.get()
    )

    companion object {
        // Only wraps the providers, and nothing is resolved until get is called.
        @JvmStatic
        fun create(
            betSettingsMapper: Provider<BetSettingsMapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
            fetchBetSettingsUseCase: Provider<FetchBetSettingsUseCase>,
            kongRetrofit: Provider<Retrofit>
        ) = BetSettingsRepositoryFactory(
            betSettingsMapper,
            defaultDispatcher,
            fetchBetSettingsUseCase,
            kongRetrofit
        )

        // Lets callers that already hold the dependencies build the repository without any
        // Provider.
        @JvmStatic
        fun newInstance(
            betSettingsMapper: BetSettingsMapper,
            defaultDispatcher: CoroutineDispatcher,
            fetchBetSettingsUseCase: FetchBetSettingsUseCase,
            kongRetrofit: Retrofit
        ) = BetSettingsRepository(
            betSettingsMapper,
            defaultDispatcher,
            fetchBetSettingsUseCase,
            kongRetrofit
        )
    }
}
