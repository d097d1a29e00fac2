package com.jaldavex.iban.managers

import com.jaldavex.iban.data.api.BankAccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.iban.BankAccountMapper
import mo0.c_2
import build.constants.AppRegulation
import vq0.a_2

/**
 * Each get() builds a new BankAccountManager, reading all four providers again.
 */
class BankAccountManagerFactoryProvider(
    private val apiClientProvider: a_2<BankAccountRepository>,
    private val appRegulationProvider: a_2<AppRegulation>,
    private val mapperProvider: a_2<BankAccountMapper>,
    private val defaultDispatcherProvider: a_2<@JvmSuppressWildcards CoroutineDispatcher>
) : c_2<BankAccountManager> {

    override fun get(): BankAccountManager = createManager(
        apiClientProvider.get(),
        appRegulationProvider.get(),
        mapperProvider.get(),
        defaultDispatcherProvider.get()
    )

    companion object {
        // Static for Java callers. It only wraps the providers and builds no manager yet.
        @JvmStatic
        fun create(
            apiClientProvider: a_2<BankAccountRepository>,
            appRegulationProvider: a_2<AppRegulation>,
            mapperProvider: a_2<BankAccountMapper>,
            defaultDispatcherProvider: a_2<CoroutineDispatcher>
        ): BankAccountManagerFactoryProvider = BankAccountManagerFactoryProvider(
            apiClientProvider,
            appRegulationProvider,
            mapperProvider,
            defaultDispatcherProvider
        )

        // Takes already resolved values. get() delegates here, so both paths construct managers
        // the same way.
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
