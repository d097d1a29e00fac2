/*
 * Builds DocumentManager instances from injected Providers. get() resolves every provider when it
 * is called and passes the values to createDocumentManager, which calls the constructor. create()
 * only wraps the providers in a factory, so no dependency is resolved until get() runs.
 */
package com.jaldavex.documents.manager

import app.documents.mapper.DocumentTypeMapper
import app.fetchcache.CacheFactory
import app.platform.SystemWrapper
import app.regulation.config.RegulationConfig
import com.jaldavex.documents.data.api.DocumentsApiClient
import com.jaldavex.user.SessionManager
import documents.mapping.DocumentMapper
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds one Provider per DocumentManager constructor argument, in the same order.
 */
public class DocumentManagerFactory(
    private val documentApiClientProvider: Provider<DocumentsApiClient>,
    private val userManagerProvider: Provider<SessionManager>,
    private val regulationBehaviorProvider: Provider<RegulationConfig>,
    private val cachedSingleFactoryProvider: Provider<CacheFactory>,
    private val systemWrapperProvider: Provider<SystemWrapper>,
    private val documentMapperProvider: Provider<DocumentMapper>,
    private val documentTypeMapperProvider: Provider<DocumentTypeMapper>,
    private val defaultDispatcherProvider: Provider<@JvmSuppressWildcards CoroutineDispatcher>,
) : Factory<DocumentManager> {

    /**
     * Each call resolves all eight providers and constructs a new DocumentManager. Each result
     * therefore has its own account validation and activation-status caches rather than sharing
     * them.
     */
    override public fun `get`(): DocumentManager = createDocumentManager(
        documentApiClient = documentApiClientProvider.get(),
        userManager = userManagerProvider.get(),
        regulationBehavior = regulationBehaviorProvider.get(),
        cachedSingleFactory = cachedSingleFactoryProvider.get(),
        systemWrapper = systemWrapperProvider.get(),
        documentMapper = documentMapperProvider.get(),
        documentTypeMapper = documentTypeMapperProvider.get(),
        defaultDispatcher = defaultDispatcherProvider.get()
    )

    public companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        public fun create(
            documentApiClientProvider: Provider<DocumentsApiClient>,
            userManagerProvider: Provider<SessionManager>,
            regulationBehaviorProvider: Provider<RegulationConfig>,
            cachedSingleFactoryProvider: Provider<CacheFactory>,
            systemWrapperProvider: Provider<SystemWrapper>,
            documentMapperProvider: Provider<DocumentMapper>,
            documentTypeMapperProvider: Provider<DocumentTypeMapper>,
            defaultDispatcherProvider: Provider<@JvmSuppressWildcards CoroutineDispatcher>,
        ): DocumentManagerFactory = DocumentManagerFactory(
            documentApiClientProvider, userManagerProvider, regulationBehaviorProvider,
            cachedSingleFactoryProvider, systemWrapperProvider, documentMapperProvider,
            documentTypeMapperProvider, defaultDispatcherProvider
        )

        // Arguments are passed positionally, so this order must follow the DocumentManager
        // constructor. This method also builds an instance directly from values, without any
        // Provider.
        public fun createDocumentManager(
            documentApiClient: DocumentsApiClient,
            userManager: SessionManager,
            regulationBehavior: RegulationConfig,
            cachedSingleFactory: CacheFactory,
            systemWrapper: SystemWrapper,
            documentMapper: DocumentMapper,
            documentTypeMapper: DocumentTypeMapper,
            defaultDispatcher: CoroutineDispatcher,
        ): DocumentManager = DocumentManager(
            documentApiClient, userManager, regulationBehavior, cachedSingleFactory,
            systemWrapper, documentMapper, documentTypeMapper, defaultDispatcher
        )
    }
}
