/*
 * Builds a MeldaLioRepositoryImpl from providers of a mapper, a remote source, a local source and
 * a dispatcher. get() resolves all four in order and passes them to createRepository, which calls
 * the constructor. As a result, each get() returns a separate repository with its own coroutine
 * scope, relays and refresh job, and separate instances share no state. create is a static factory
 * for the provider.
 */
package com.jaldavex.core.meldalio.data.repository

import javax.inject.Provider
import com.jaldavex.core.meldalio.data.datasource.MeldaLioDataSource
import com.jaldavex.core.meldalio.data.datasource.MeldaLioRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import app.meldalio.mapping.MeldaLioMapper

public class MeldaLioRepositoryProvider(
    private val mapper: Provider<MeldaLioMapper>,
    private val remoteDataSource: Provider<MeldaLioRemoteDataSource>,
    private val localDataSource: Provider<MeldaLioDataSource>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Provider<MeldaLioRepositoryImpl> {
    /**
     * Each call resolves all four providers again.
     */
    override fun get(): MeldaLioRepositoryImpl {
        return createRepository(
            mapper.get(),
            remoteDataSource.get(),
            localDataSource.get(),
            defaultDispatcher.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            mapper: Provider<MeldaLioMapper>,
            remoteDataSource: Provider<MeldaLioRemoteDataSource>,
            localDataSource: Provider<MeldaLioDataSource>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): MeldaLioRepositoryProvider = MeldaLioRepositoryProvider(
            mapper,
            remoteDataSource,
            localDataSource,
            defaultDispatcher,
        )

        /**
         * Can be used when the dependencies are already resolved. It skips the providers entirely.
         */
        public fun createRepository(
            mapper: MeldaLioMapper,
            remoteDataSource: MeldaLioRemoteDataSource,
            localDataSource: MeldaLioDataSource,
            defaultDispatcher: CoroutineDispatcher,
        ): MeldaLioRepositoryImpl = MeldaLioRepositoryImpl(mapper, remoteDataSource, localDataSource, defaultDispatcher)
    }
}
