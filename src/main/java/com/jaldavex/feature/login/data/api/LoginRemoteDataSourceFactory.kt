/*
 * Dagger factory that builds a LoginRemoteDataSource from three providers. get resolves each
 * provider at call time and passes the values to newInstance, which calls the constructor, so
 * every get returns a new instance. create only wraps the providers and does not resolve them.
 */
package com.jaldavex.feature.login.data.api

import documents.mapping.DocumentMapper
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

class LoginRemoteDataSourceFactory(
    private val retrofitClient: javax.inject.Provider<Retrofit>,
    private val documentsMapper: javax.inject.Provider<DocumentMapper>,
    private val ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
) : dagger.internal.Factory<LoginRemoteDataSource> {

    override fun get() = newInstance(
        retrofitClient.get(),
        documentsMapper.get(),
        ioDispatcher.get()
    )

    companion object {
        @JvmStatic
        fun create(
            retrofitClient: javax.inject.Provider<Retrofit>,
            documentsMapper: javax.inject.Provider<DocumentMapper>,
            ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
        ): LoginRemoteDataSourceFactory = LoginRemoteDataSourceFactory(retrofitClient, documentsMapper, ioDispatcher)

        // Builds the data source straight from values that are already resolved, with no providers
        // involved.
        fun newInstance(
            retrofitClient: Retrofit,
            documentsMapper: DocumentMapper,
            ioDispatcher: CoroutineDispatcher,
        ): LoginRemoteDataSource = LoginRemoteDataSource(retrofitClient, documentsMapper, ioDispatcher)
    }
}
