/*
 * Factory that builds VirtualEventRepositoryImpl from three Providers. get resolves each Provider
 * on every call and passes the instances to createRepository, so every call returns a new
 * repository. create only stores the providers and does not resolve them, which leaves the lookup
 * until get is called.
 */
package com.jaldavex.feature.evleza.data

import com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSource
import error.logging.ErrorReporter
import dagger.internal.Factory
import javax.inject.Provider

class VirtualEventRepositoryProvider(
    private val matchEventRemoteDataSource: Provider<MatchEventRemoteDataSource>,
    private val virtualEventMapper: Provider<VirtualEventMapper>,
    private val exceptionLogger: Provider<ErrorReporter>,
) : Factory<VirtualEventRepositoryImpl> {

    /**
     * Whether the resolved dependencies are shared between calls depends on how each Provider is
     * scoped.
     */
    override fun get(): VirtualEventRepositoryImpl = createRepository(
        matchEventRemoteDataSource.get(),
        virtualEventMapper.get(),
        exceptionLogger.get(),
    )

    companion object {
        // Lets Java callers use create as a static method without going through the companion.
        @JvmStatic
        fun create(
            matchEventRemoteDataSource: Provider<MatchEventRemoteDataSource>,
            virtualEventMapper: Provider<VirtualEventMapper>,
            exceptionLogger: Provider<ErrorReporter>,
        ): VirtualEventRepositoryProvider = VirtualEventRepositoryProvider(
            matchEventRemoteDataSource,
            virtualEventMapper,
            exceptionLogger,
        )

        // Takes dependencies that are already resolved, so a repository can be built without any
        // Provider.
        fun createRepository(
            matchEventRemoteDataSource: MatchEventRemoteDataSource,
            virtualEventMapper: VirtualEventMapper,
            exceptionLogger: ErrorReporter,
        ): VirtualEventRepositoryImpl = VirtualEventRepositoryImpl(
            matchEventRemoteDataSource = matchEventRemoteDataSource,
            virtualEventMapper = virtualEventMapper,
            exceptionLogger = exceptionLogger,
        )
    }
}
