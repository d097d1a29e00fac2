package com.jaldavex.feature.login.data.api

import documents.mapping.DocumentMapper
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

class LoginRemoteDataSourceFactory(
    private val retrofitClient: vq0.a_2<Retrofit>,
    private val documentsMapper: vq0.a_2<DocumentMapper>,
    private val ioDispatcher: vq0.a_2<CoroutineDispatcher>,
) : mo0.c_2<LoginRemoteDataSource> {

    /**
     * Each get() resolves the three dependencies and builds a new LoginRemoteDataSource, and no
     * instance is cached here.
     */
    override fun get() = newInstance(
        retrofitClient.get(),
        documentsMapper.get(),
        ioDispatcher.get()
    )

    companion object {
        @JvmStatic
        fun create(
            retrofitClient: vq0.a_2<Retrofit>,
            documentsMapper: vq0.a_2<DocumentMapper>,
            ioDispatcher: vq0.a_2<CoroutineDispatcher>,
        ): LoginRemoteDataSourceFactory = LoginRemoteDataSourceFactory(retrofitClient, documentsMapper, ioDispatcher)

        // This builds directly from resolved dependencies, while create only stores the wrappers
        // for later get() calls.
        fun newInstance(
            retrofitClient: Retrofit,
            documentsMapper: DocumentMapper,
            ioDispatcher: CoroutineDispatcher,
        ): LoginRemoteDataSource = LoginRemoteDataSource(retrofitClient, documentsMapper, ioDispatcher)
    }
}
