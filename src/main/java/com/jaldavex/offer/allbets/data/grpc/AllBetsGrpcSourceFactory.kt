/*
 * Supplies `AllBetsGrpcSource` instances through Dagger's `Factory` interface. It holds one
 * `Provider` for each of the source's five constructor dependencies. On every `get` it resolves
 * all five and hands them to `newInstance`. The companion `create` wraps providers into a factory
 * without resolving them, while `newInstance` builds a source directly from already resolved
 * values.
 */
package com.jaldavex.offer.allbets.data.grpc

import app.usecase.EnrichApdexMeasureUseCase
import com.jaldavex.offering.access.api.OfferingStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import localization.LanguageCodeRepository
import app.platform.SystemWrapper

class AllBetsGrpcSourceFactory(
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val stub: Provider<OfferingStub>,
    private val enrichApdexMeasureUseCase: Provider<EnrichApdexMeasureUseCase>,
    private val systemWrapper: Provider<SystemWrapper>
) : Factory<AllBetsGrpcSource> {
    /**
     * Each call resolves the providers again and builds a new source; nothing is cached here.
     */
    override fun get(): AllBetsGrpcSource {
        return newInstance(
            languageCodeRepository.get(),
            ioDispatcher.get(),
            stub.get(),
            enrichApdexMeasureUseCase.get(),
            systemWrapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            languageCodeRepository: Provider<LanguageCodeRepository>,
            ioDispatcher: Provider<CoroutineDispatcher>,
            stub: Provider<OfferingStub>,
            enrichApdexMeasureUseCase: Provider<EnrichApdexMeasureUseCase>,
            systemWrapper: Provider<SystemWrapper>
        ): AllBetsGrpcSourceFactory {
            // The providers are only stored here, so no dependency is looked up until `get` runs.
            return AllBetsGrpcSourceFactory(
                languageCodeRepository,
                ioDispatcher,
                stub,
                enrichApdexMeasureUseCase,
                systemWrapper,
            )
        }

        /**
         * Builds the source straight from the given dependencies, with no providers involved.
         */
        fun newInstance(
            languageCodeRepository: LanguageCodeRepository,
            ioDispatcher: CoroutineDispatcher,
            stub: OfferingStub,
            enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
            systemWrapper: SystemWrapper
        ): AllBetsGrpcSource {
            return AllBetsGrpcSource(
                languageCodeRepository,
                ioDispatcher,
                stub,
                enrichApdexMeasureUseCase,
                systemWrapper,
            )
        }
    }
}
