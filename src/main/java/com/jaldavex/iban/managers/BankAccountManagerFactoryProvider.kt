/*
 * Builds a new BankAccountManager from four providers. Each call to get pulls every dependency
 * from its provider and passes them to createManager, so nothing is cached here and any scoping
 * comes from the providers. The static create builds the factory itself, and createManager can
 * also be called directly with ready dependencies.
 */
package com.jaldavex.iban.managers

import com.jaldavex.iban.data.api.BankAccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.iban.BankAccountMapper
import dagger.internal.Factory
import build.constants.AppRegulation
import javax.inject.Provider

class BankAccountManagerFactoryProvider(
    private val apiClientProvider: Provider<BankAccountRepository>,
    private val appRegulationProvider: Provider<AppRegulation>,
    private val mapperProvider: Provider<BankAccountMapper>,
    private val defaultDispatcherProvider: Provider<@JvmSuppressWildcards CoroutineDispatcher>
) : Factory<BankAccountManager> {

    override fun get(): BankAccountManager = createManager(
        apiClientProvider.get(),
        appRegulationProvider.get(),
        mapperProvider.get(),
        defaultDispatcherProvider.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            apiClientProvider: Provider<BankAccountRepository>,
            appRegulationProvider: Provider<AppRegulation>,
            mapperProvider: Provider<BankAccountMapper>,
            defaultDispatcherProvider: Provider<CoroutineDispatcher>
        ): BankAccountManagerFactoryProvider = BankAccountManagerFactoryProvider(
            apiClientProvider,
            appRegulationProvider,
            mapperProvider,
            defaultDispatcherProvider
        )

        fun createManager(
            apiClient: BankAccountRepository,
            appRegulation: AppRegulation,
            mapper: BankAccountMapper,
            defaultDispatcher: CoroutineDispatcher
        ): BankAccountManager = BankAccountManager(
            apiClient,
            appRegulation,
            mapper,
            defaultDispatcher
        )
    }
}
