/*
 * Supplies BankAccountRepository instances for injection: get() resolves both the Retrofit and
 * dispatcher providers at that moment and builds the repository through createRepository, while
 * the Factory companion's create() only wraps the providers without resolving them.
 */
package com.jaldavex.iban.data.api

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

public class BankAccountRepositoryProvider(
    private val kongRetrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<@JvmSuppressWildcards CoroutineDispatcher>,
) : Provider<BankAccountRepository> {

    /**
     * Each call builds a new repository, which in turn creates its own BankAccountApi.
     */
    override fun get(): BankAccountRepository {
        return createRepository(
            kongRetrofit.get(),
            ioDispatcher.get(),
        )
    }

    public companion object Factory {
        @JvmStatic
        public fun create(
            kongRetrofit: Provider<Retrofit>,
            ioDispatcher: Provider<@JvmSuppressWildcards CoroutineDispatcher>,
        ): BankAccountRepositoryProvider {
            return BankAccountRepositoryProvider(kongRetrofit, ioDispatcher)
        }

        public fun createRepository(
            kongRetrofit: Retrofit,
            ioDispatcher: CoroutineDispatcher,
        ): BankAccountRepository {
            return BankAccountRepository(
                kongRetrofit = kongRetrofit,
                ioDispatcher = ioDispatcher,
            )
        }
    }
}
