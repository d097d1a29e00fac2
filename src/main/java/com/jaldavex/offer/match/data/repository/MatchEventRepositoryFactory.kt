/*
 * Builds MatchEventRepositoryImpl instances for dependency injection. It holds one javax.inject
 * Provider per collaborator. On each get call it pulls a value from every provider and hands the
 * four to newRepository, which passes them to the repository constructor in the same order. create
 * only wraps the providers in a factory, so no dependency is resolved until get runs.
 */
package com.jaldavex.offer.match.data.repository

import com.jaldavex.offer.match.data.datasource.MatchEventHeaderLocalDataSource
import com.jaldavex.offer.match.data.datasource.MatchEventRemoteDataSource
import dagger.internal.Provider
import error.logging.ErrorReporter
import app.market.mapping2.MatchMapper

class MatchEventRepositoryFactory(
    private val matchEventRemoteDataSource: javax.inject.Provider<MatchEventRemoteDataSource>,
    private val matchEventHeaderLocalDataSource: javax.inject.Provider<MatchEventHeaderLocalDataSource>,
    private val eventDomainMapper: javax.inject.Provider<MatchMapper>,
    private val exceptionLogger: javax.inject.Provider<ErrorReporter>,
) : Provider<MatchEventRepositoryImpl> {
    /**
     * Every call constructs a new repository. Whether the four collaborators are shared between
     * repositories depends on what each provider returns.
     */
    override fun get(): MatchEventRepositoryImpl {
        return newRepository(
            matchEventRemoteDataSource.get(),
            matchEventHeaderLocalDataSource.get(),
            eventDomainMapper.get(),
            exceptionLogger.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers, so they need not go through
         * the Companion instance.
         */
        @JvmStatic
        fun create(
            matchEventRemoteDataSource: javax.inject.Provider<MatchEventRemoteDataSource>,
            matchEventHeaderLocalDataSource: javax.inject.Provider<MatchEventHeaderLocalDataSource>,
            eventDomainMapper: javax.inject.Provider<MatchMapper>,
            exceptionLogger: javax.inject.Provider<ErrorReporter>,
        ): MatchEventRepositoryFactory {
            return MatchEventRepositoryFactory(
                matchEventRemoteDataSource,
                matchEventHeaderLocalDataSource,
                eventDomainMapper,
                exceptionLogger,
            )
        }

        /**
         * Takes already resolved collaborators, so a repository can be built without any
         * providers. The parameter order must match the MatchEventRepositoryImpl constructor.
         */
        fun newRepository(
            matchEventRemoteDataSource: MatchEventRemoteDataSource,
            matchEventHeaderLocalDataSource: MatchEventHeaderLocalDataSource,
            eventDomainMapper: MatchMapper,
            exceptionLogger: ErrorReporter,
        ): MatchEventRepositoryImpl {
            return MatchEventRepositoryImpl(
                matchEventRemoteDataSource,
                matchEventHeaderLocalDataSource,
                eventDomainMapper,
                exceptionLogger,
            )
        }
    }
}
