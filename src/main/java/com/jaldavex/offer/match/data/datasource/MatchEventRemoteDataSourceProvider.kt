/*
 * Dagger factory for MatchEventRemoteDataSource: it holds one provider per dependency and, on each
 * get, resolves all three and builds a new data source through newInstance. create builds the
 * factory from the providers, while newInstance builds a data source directly from ready
 * dependencies.
 */
package com.jaldavex.offer.match.data.datasource

import localization.LanguageCodeRepository
import dagger.internal.Factory
import app.offering.updates.OfferingStreamSource
import app.offering.updates.PayloadNotificationApplier
import javax.inject.Provider

class MatchEventRemoteDataSourceProvider(
    private val matchPayloadUpdater: Provider<PayloadNotificationApplier>,
    private val matchGrpcClient: Provider<OfferingStreamSource>,
    private val languageCodeRepository: Provider<LanguageCodeRepository>,
) : Factory<MatchEventRemoteDataSource> {

    /**
     * Providers are resolved on every call, so each dependency instance follows its own provider's
     * scope.
     */
    override fun get(): MatchEventRemoteDataSource {
        return newInstance(
            matchPayloadUpdater.get(),
            matchGrpcClient.get(),
            languageCodeRepository.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            matchPayloadUpdater: Provider<PayloadNotificationApplier>,
            matchGrpcClient: Provider<OfferingStreamSource>,
            languageCodeRepository: Provider<LanguageCodeRepository>,
        ): MatchEventRemoteDataSourceProvider {
            return MatchEventRemoteDataSourceProvider(
                matchPayloadUpdater,
                matchGrpcClient,
                languageCodeRepository,
            )
        }

        fun newInstance(
            matchPayloadUpdater: PayloadNotificationApplier,
            matchGrpcClient: OfferingStreamSource,
            languageCodeRepository: LanguageCodeRepository,
        ): MatchEventRemoteDataSource {
            // Argument order must match the constructor: updater, stream source, then language
            // repository.
            return MatchEventRemoteDataSource(
                matchPayloadUpdater,
                matchGrpcClient,
                languageCodeRepository,
            )
        }
    }
}
