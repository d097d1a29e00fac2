package com.jaldavex.offer.popular.data.repository

import config.ApiConstants
import peltarix.SelectionNotificationMapper
import com.jaldavex.offer.popular.data.api.PopularOffersRemoteSource
import app.event3.NotificationApplier
import language.LanguageCodeRepository
import error.logging.RemoteLogger
import app.match.NotificationMapper
import popularmapper.PopularDomainMapper
import cytator.CytaTorUpdater
import app.eventfactory.ScoreboardNotificationMapper

/**
 * Builds the PopularRepository from ten providers. The providers are only resolved when get() is
 * called, not when this object is constructed.
 */
class PopularRepositoryProvider(
    private val popularDomainMapper: vq0.a_2<PopularDomainMapper>,
    private val apiConstants: vq0.a_2<ApiConstants>,
    private val popularGrpcClient: vq0.a_2<PopularOffersRemoteSource>,
    private val languageCodeRepository: vq0.a_2<LanguageCodeRepository>,
    private val eventsUpdater: vq0.a_2<NotificationApplier>,
    private val velvaRoUpdater: vq0.a_2<NotificationMapper>,
    private val topPlayerUpdater: vq0.a_2<ScoreboardNotificationMapper>,
    private val peltaRixUpdater: vq0.a_2<SelectionNotificationMapper>,
    private val remoteLogger: vq0.a_2<RemoteLogger>,
    private val cytaTorUpdater: vq0.a_2<CytaTorUpdater>
) : mo0.c_2<PopularRepository> {
    /**
     * Each call resolves every provider through get() and constructs a new PopularRepository.
     * Whether the dependencies themselves are shared depends on what each provider returns.
     */
    override fun get(): PopularRepository =
        createRepository(
            popularDomainMapper.get(),
            apiConstants.get(),
            popularGrpcClient.get(),
            languageCodeRepository.get(),
            eventsUpdater.get(),
            velvaRoUpdater.get(),
            topPlayerUpdater.get(),
            peltaRixUpdater.get(),
            remoteLogger.get(),
            cytaTorUpdater.get()
        )

    companion object {
        // @JvmStatic lets Java callers write PopularRepositoryProvider.create(...) instead of
        // going through Companion.
        @JvmStatic
        fun create(
            popularDomainMapper: vq0.a_2<PopularDomainMapper>,
            apiConstants: vq0.a_2<ApiConstants>,
            popularGrpcClient: vq0.a_2<PopularOffersRemoteSource>,
            languageCodeRepository: vq0.a_2<LanguageCodeRepository>,
            eventsUpdater: vq0.a_2<NotificationApplier>,
            velvaRoUpdater: vq0.a_2<NotificationMapper>,
            topPlayerUpdater: vq0.a_2<ScoreboardNotificationMapper>,
            peltaRixUpdater: vq0.a_2<SelectionNotificationMapper>,
            remoteLogger: vq0.a_2<RemoteLogger>,
            cytaTorUpdater: vq0.a_2<CytaTorUpdater>
        ): PopularRepositoryProvider =
            PopularRepositoryProvider(
                popularDomainMapper,
                apiConstants,
                popularGrpcClient,
                languageCodeRepository,
                eventsUpdater,
                velvaRoUpdater,
                topPlayerUpdater,
                peltaRixUpdater,
                remoteLogger,
                cytaTorUpdater
            )

        // Arguments are passed by position, so their order must follow PopularRepository's
        // constructor. All ten types differ, so a wrong order fails to compile instead of swapping
        // values silently.
        fun createRepository(
            popularDomainMapper: PopularDomainMapper,
            apiConstants: ApiConstants,
            popularGrpcClient: PopularOffersRemoteSource,
            languageCodeRepository: LanguageCodeRepository,
            eventsUpdater: NotificationApplier,
            velvaRoUpdater: NotificationMapper,
            topPlayerUpdater: ScoreboardNotificationMapper,
            peltaRixUpdater: SelectionNotificationMapper,
            remoteLogger: RemoteLogger,
            cytaTorUpdater: CytaTorUpdater
        ): PopularRepository =
            PopularRepository(
                popularDomainMapper,
                apiConstants,
                popularGrpcClient,
                languageCodeRepository,
                eventsUpdater,
                velvaRoUpdater,
                topPlayerUpdater,
                peltaRixUpdater,
                remoteLogger,
                cytaTorUpdater
            )
    }
}
