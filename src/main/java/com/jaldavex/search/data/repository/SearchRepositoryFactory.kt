/*
 * Builds a SearchRepository from six injected dependencies. Through get(), each Provider is
 * resolved at call time and the results go to newInstance, which passes them on to the
 * SearchRepository constructor. create only wraps the Providers in a new factory, and newInstance
 * can build a repository from already-resolved objects. The factory keeps no state beyond its
 * Providers.
 */
package com.jaldavex.search.data.repository

import app.search.SportsSearchRepository
import app.event3.MatchMapper
import app.market.mapping2.MatchMapper as MarketMatchMapper
import app.event3.NotificationApplier
import app.competition.mapping.CompetitionDomainMapper
import error.logging.RemoteLogger
import dagger.internal.Factory
import javax.inject.Provider

class SearchRepositoryFactory(
    private val searchGrpcClient: Provider<SportsSearchRepository>,
    private val cardEventMapper: Provider<MatchMapper>,
    private val eventDomainMapper: Provider<MarketMatchMapper>,
    private val grpcEventCompetitionDomainMapper: Provider<CompetitionDomainMapper>,
    private val eventsUpdater: Provider<NotificationApplier>,
    private val remoteLogger: Provider<RemoteLogger>,
) : Factory<SearchRepository> {
  /**
   * Each call resolves all six Providers again, so whether dependencies are shared between
   * repositories depends on each Provider's scope.
   */
  override fun get(): SearchRepository = newInstance(
      searchGrpcClient.get(),
      cardEventMapper.get(),
      eventDomainMapper.get(),
      grpcEventCompetitionDomainMapper.get(),
      eventsUpdater.get(),
      remoteLogger.get(),
  )

  public companion object {
    // With @JvmStatic, Java callers can reach create without going through Companion.
    @JvmStatic
    public fun create(
      searchGrpcClient: Provider<SportsSearchRepository>,
      cardEventMapper: Provider<MatchMapper>,
      eventDomainMapper: Provider<MarketMatchMapper>,
      grpcEventCompetitionDomainMapper: Provider<CompetitionDomainMapper>,
      eventsUpdater: Provider<NotificationApplier>,
      remoteLogger: Provider<RemoteLogger>,
    ): SearchRepositoryFactory = SearchRepositoryFactory(searchGrpcClient, cardEventMapper,
        eventDomainMapper, grpcEventCompetitionDomainMapper, eventsUpdater, remoteLogger)

    // Arguments are passed by position, so any change to this parameter list must match the order
    // of SearchRepository's constructor parameters.
    @JvmStatic
    public fun newInstance(
      searchGrpcClient: SportsSearchRepository,
      cardEventMapper: MatchMapper,
      eventDomainMapper: MarketMatchMapper,
      grpcEventCompetitionDomainMapper: CompetitionDomainMapper,
      eventsUpdater: NotificationApplier,
      remoteLogger: RemoteLogger,
    ): SearchRepository = SearchRepository(searchGrpcClient, cardEventMapper, eventDomainMapper,
        grpcEventCompetitionDomainMapper, eventsUpdater, remoteLogger)
  }
}
