/*
 * Builds PellaDexRepositoryImpl instances under dagger's Factory contract. The factory holds five
 * providers and resolves them only when get() runs, then passes the fresh values to newRepository.
 * create builds the factory from providers, while newRepository constructs the repository directly
 * from ready instances.
 */
package com.jaldavex.pelladex.data.api

import app.combi.CombiResponseMapper
import error.logging.RemoteLogger
import dagger.internal.Factory
import language.LanguageCodeRepository
import javax.inject.Provider

internal class PellaDexRepositoryFactory(
    private val pellaDexEventMapper: Provider<CombiResponseMapper>,
    private val myCombiPayloadUpdater: Provider<MatchPayloadUpdater>,
    private val pellaDexGrpcClient: Provider<PellaDexGrpcClient>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val remoteLogger: Provider<RemoteLogger>,
) : Factory<PellaDexRepositoryImpl> {
    /**
     * Each call reads every provider again and returns a new repository, since nothing is cached
     * here; any sharing depends on what the providers themselves return.
     */
    override fun get(): PellaDexRepositoryImpl {
        return newRepository(
            pellaDexEventMapper = pellaDexEventMapper.get(),
            myCombiPayloadUpdater = myCombiPayloadUpdater.get(),
            pellaDexGrpcClient = pellaDexGrpcClient.get(),
            languageCodeRepository = languageCodeRepository.get(),
            remoteLogger = remoteLogger.get(),
        )
    }

    companion object {
        /**
         * Plain constructor call with no providers, usable wherever the dependencies already
         * exist.
         */
        fun newRepository(
            pellaDexEventMapper: CombiResponseMapper,
            myCombiPayloadUpdater: MatchPayloadUpdater,
            pellaDexGrpcClient: PellaDexGrpcClient,
            languageCodeRepository: LanguageCodeRepository,
            remoteLogger: RemoteLogger,
        ): PellaDexRepositoryImpl = PellaDexRepositoryImpl(
            pellaDexEventMapper = pellaDexEventMapper,
            myCombiPayloadUpdater = myCombiPayloadUpdater,
            pellaDexGrpcClient = pellaDexGrpcClient,
            languageCodeRepository = languageCodeRepository,
            remoteLogger = remoteLogger,
        )

        /**
         * JvmStatic exposes this as a static method on the factory class for Java callers; it only
         * stores the providers and resolves none of them.
         */
        @JvmStatic
        fun create(
            pellaDexEventMapper: Provider<CombiResponseMapper>,
            myCombiPayloadUpdater: Provider<MatchPayloadUpdater>,
            pellaDexGrpcClient: Provider<PellaDexGrpcClient>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            remoteLogger: Provider<RemoteLogger>,
        ): PellaDexRepositoryFactory = PellaDexRepositoryFactory(
            pellaDexEventMapper = pellaDexEventMapper,
            myCombiPayloadUpdater = myCombiPayloadUpdater,
            pellaDexGrpcClient = pellaDexGrpcClient,
            languageCodeRepository = languageCodeRepository,
            remoteLogger = remoteLogger,
        )
    }
}
