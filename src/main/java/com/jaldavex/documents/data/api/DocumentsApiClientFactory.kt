/*
 * Builds DocumentsApiClient instances from javax.inject Providers, implementing Dagger's Factory.
 * Each get() call reads a value from every provider and constructs a new client through
 * createDocumentsApiClient. As a result, the client is only as shared as the providers' own
 * scoping makes it. The companion's create wraps the four providers, and createDocumentsApiClient
 * is the single place the constructor is invoked.
 */
package com.jaldavex.documents.data.api

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import documents.mapping.AccountValidationsMapper
import okhttp3.Cache
import retrofit2.Retrofit

class DocumentsApiClientFactory(
    private val retrofitProvider: javax.inject.Provider<Retrofit>,
    private val cacheProvider: javax.inject.Provider<Cache>,
    private val ioDispatcherProvider: javax.inject.Provider<CoroutineDispatcher>,
    private val accountValidationsMapperProvider: javax.inject.Provider<AccountValidationsMapper>,
) : Factory<DocumentsApiClient> {

    /**
     * No instance is cached here, so every get() call returns a new DocumentsApiClient.
     */
    override fun get(): DocumentsApiClient = createDocumentsApiClient(
        kongRetrofit = retrofitProvider.get(),
        cache = cacheProvider.get(),
        ioDispatcher = ioDispatcherProvider.get(),
        accountValidationsMapper = accountValidationsMapperProvider.get(),
    )

    companion object {
        // With @JvmStatic, Java callers can reach create as a static method on the factory class
        // without going through Companion.
        @JvmStatic
        fun create(
            kongRetrofit: javax.inject.Provider<Retrofit>,
            cache: javax.inject.Provider<Cache>,
            ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
            accountValidationsMapper: javax.inject.Provider<AccountValidationsMapper>,
        ) = DocumentsApiClientFactory(
            retrofitProvider = kongRetrofit,
            cacheProvider = cache,
            ioDispatcherProvider = ioDispatcher,
            accountValidationsMapperProvider = accountValidationsMapper,
        )

        // get() routes through this function, so it is the single place the constructor is
        // invoked.
        fun createDocumentsApiClient(
            kongRetrofit: Retrofit,
            cache: Cache,
            ioDispatcher: CoroutineDispatcher,
            accountValidationsMapper: AccountValidationsMapper,
        ) = DocumentsApiClient(
            kongRetrofit = kongRetrofit,
            cache = cache,
            ioDispatcher = ioDispatcher,
            accountValidationsMapper = accountValidationsMapper,
        )
    }
}
