package com.jaldavex.offer.match.data.datasource

import language.LanguageCodeRepository
import mo0.c_2
import app.offering.updates.OfferingStreamSource
import app.offering.updates.PayloadNotificationApplier
import vq0.a_2

/**
 * Keeps the three dependencies unresolved until get() is called.
 */
class MatchEventRemoteDataSourceProvider(
    private val matchPayloadUpdater: a_2<PayloadNotificationApplier>,
    private val matchGrpcClient: a_2<OfferingStreamSource>,
    private val languageCodeRepository: a_2<LanguageCodeRepository>,
) : c_2<MatchEventRemoteDataSource> {

    /**
     * Each call builds a new data source from whatever the three suppliers return at that moment.
     */
    override fun get(): MatchEventRemoteDataSource {
        return newInstance(
            matchPayloadUpdater.get(),
            matchGrpcClient.get(),
            languageCodeRepository.get(),
        )
    }

    companion object {

        /**
         * Static entry point that only stores the suppliers and resolves none of them.
         */
        @JvmStatic
        fun create(
            matchPayloadUpdater: a_2<PayloadNotificationApplier>,
            matchGrpcClient: a_2<OfferingStreamSource>,
            languageCodeRepository: a_2<LanguageCodeRepository>,
        ): MatchEventRemoteDataSourceProvider {
            return MatchEventRemoteDataSourceProvider(
                matchPayloadUpdater,
                matchGrpcClient,
                languageCodeRepository,
            )
        }

        /**
         * Builds the data source directly from ready instances, with no supplier involved.
         */
        fun newInstance(
            matchPayloadUpdater: PayloadNotificationApplier,
            matchGrpcClient: OfferingStreamSource,
            languageCodeRepository: LanguageCodeRepository,
        ): MatchEventRemoteDataSource {
            return MatchEventRemoteDataSource(
                matchPayloadUpdater,
                matchGrpcClient,
                languageCodeRepository,
            )
        }
    }
}
