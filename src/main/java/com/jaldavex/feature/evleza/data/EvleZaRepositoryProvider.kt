package com.jaldavex.feature.evleza.data

import dagger.internal.Factory
import javax.inject.Provider
import localization.LanguageCodeRepository
import error.logging.RemoteLogger

/**
 * Factory for EvleZaDataSourceImpl. It holds Providers rather than instances, so no
 * dependency is resolved until get() runs.
 */
public class EvleZaRepositoryProvider(
    private val evleZaGrpcClient: Provider<EvleZaStreamDataSource>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val remoteLogger: Provider<RemoteLogger>,
    private val mapper: Provider<EvleZaResponseMapper>,
    private val eventsUpdater: Provider<EvleZaNotificationApplier>,
    private val streamingInMemoryDataSource: Provider<EvleZaEnabledState>,
) : Factory<EvleZaDataSourceImpl> {

    /**
     * Each call resolves every Provider again and builds a new EvleZaDataSourceImpl.
     * Whether dependencies are shared depends on how the Providers are bound.
     */
    override fun get(): EvleZaDataSourceImpl {
        return newInstance(
            evleZaGrpcClient.get(),
            languageCodeRepository.get(),
            remoteLogger.get(),
            mapper.get(),
            eventsUpdater.get(),
            streamingInMemoryDataSource.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            evleZaGrpcClient: Provider<EvleZaStreamDataSource>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
            remoteLogger: Provider<RemoteLogger>,
            mapper: Provider<EvleZaResponseMapper>,
            eventsUpdater: Provider<EvleZaNotificationApplier>,
            streamingInMemoryDataSource: Provider<EvleZaEnabledState>,
        ): EvleZaRepositoryProvider {
            return EvleZaRepositoryProvider(
                evleZaGrpcClient,
                languageCodeRepository,
                remoteLogger,
                mapper,
                eventsUpdater,
                streamingInMemoryDataSource,
            )
        }

        public fun newInstance(
            evleZaGrpcClient: EvleZaStreamDataSource,
            languageCodeRepository: LanguageCodeRepository,
            remoteLogger: RemoteLogger,
            mapper: EvleZaResponseMapper,
            eventsUpdater: EvleZaNotificationApplier,
            streamingInMemoryDataSource: EvleZaEnabledState,
        ): EvleZaDataSourceImpl {
            // Argument order must match the EvleZaDataSourceImpl constructor. Some
            // parameter names differ from their types, so check by type.
            return EvleZaDataSourceImpl(
                evleZaGrpcClient,
                languageCodeRepository,
                remoteLogger,
                mapper,
                eventsUpdater,
                streamingInMemoryDataSource,
            )
        }
    }
}
