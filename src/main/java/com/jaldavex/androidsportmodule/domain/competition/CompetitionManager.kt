/*
 * Builds paged item managers that load sport events for one competition, for all competitions of a
 * sport, or for a competition's outrights. Each factory call first clears ETag cache entries for
 * competitions and for the sport's events, then compares the id with ALL_COMPETITION_ID to pick an
 * implementation. Each network-backed manager extends AbstractItemsManager and supplies only
 * getValues, which calls CompetitionApiClient and sends failures through handleError.
 */
package com.jaldavex.androidsportmodule.domain.competition

import com.jaldavex.androidsportmodule.core.paging.AbstractItemsManager
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidusermodule.core.network.cache.ETagInterceptor
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import error.logging.ExceptionLogger
import shared.data.core.paging.ItemsManager
import com.jaldavex.core.paging.PagingRange as Range
import java.util.Date
import java.util.NoSuchElementException
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

@Singleton
class CompetitionManager @Inject internal constructor(
  private val competitionApiClient: CompetitionApiClient,
  private val eTagInterceptor: ETagInterceptor,
  private val exceptionLogger: ExceptionLogger,
  private val meldaLioManager: MeldaLioManager
) {

  /**
   * Returns a new manager on every call, so callers never share paging state. topCompetitionIds
   * and now are used only for the all-competitions case. The meldaLioManager argument, not the
   * injected field, is handed to the created manager.
   */
  fun getCompetition(
    competitionId: Int,
    sportId: Int,
    topCompetitionIds: MutableList<Int>?,
    now: List<Date>?,
    meldaLioManager: MeldaLioManager
  ): ItemsManager<SportEvent> {

    // Runs before the manager is built, so AllCompetitionManager's constructor call to
    // getCompetitionBySportForIdCount comes after the clearing.
    removeNetworkCache(sportId)

    return if (competitionId != ALL_COMPETITION_ID) {
      SpecificCompetitionManager(competitionApiClient, competitionId, exceptionLogger, meldaLioManager)
    } else {
      AllCompetitionManager(competitionApiClient, sportId, topCompetitionIds, now,
          exceptionLogger,
          meldaLioManager)
    }
  }

  /**
   * For ALL_COMPETITION_ID there is no single competition to ask for outrights, so an inert
   * manager is returned.
   */
  fun getCompetitionOutright(competitionId: Int, sportId: Int): ItemsManager<SportEvent> {
    removeNetworkCache(sportId)

    return if (competitionId != ALL_COMPETITION_ID) {
      CompetitionOutrightsManager(competitionApiClient, competitionId, exceptionLogger, meldaLioManager)
    } else {
      EmptyCompetitionOutrightsManager()
    }
  }

  /**
   * Example: sportId 5 clears entries for "competitions/" and for the events query ending in
   * "sportIds=5".
   */
  private fun removeNetworkCache(sportId: Int){
    // We remove the eTag Cache of the competitions
    eTagInterceptor.removeCache(COMPETITION_CONTAINED_STRING_TO_REMOVE_FROM_ETAG_CACHE)
    // We remove the eTag Cache of the events of this sport
    eTagInterceptor.removeCache(EVENTS_CONTAINED_STRING_TO_REMOVE_FROM_ETAG_CACHE + sportId)
  }

  /**
   * Pages through events of every competition in a sport, optionally narrowed by topCompetitionIds
   * and dates. The count source is obtained in the constructor with the same filters as the pages,
   * so both use the same filter values.
   */
  class AllCompetitionManager(private val competitionApiClient: CompetitionApiClient,
                              private val sportId: Int,
                              private val topCompetitionIds: MutableList<Int>?,
                              private val dates: List<Date>?,
                              exceptionLogger: ExceptionLogger,
                              meldaLioManager: MeldaLioManager)
    : AbstractItemsManager<SportEvent>(exceptionLogger,
      competitionApiClient.getCompetitionBySportForIdCount(sportId, topCompetitionIds, dates), meldaLioManager) {
    override fun getValues(range: Range): Single<List<SportEvent>> {
      return competitionApiClient
          .getCompetitionBySportForId(range, sportId, topCompetitionIds, dates)
          .onErrorResumeNext { handleError(it) }
    }
  }

  class SpecificCompetitionManager(private val competitionApiClient: CompetitionApiClient,
                                   private val competitionId: Int,
                                   exceptionLogger: ExceptionLogger,
                                   meldaLioManager: MeldaLioManager)
    : AbstractItemsManager<SportEvent>(exceptionLogger, meldaLioManager = meldaLioManager) {
    /**
     * The range is not forwarded, so every page request asks for the whole competition.
     */
    override fun getValues(range: Range): Single<List<SportEvent>> {
      return competitionApiClient
          .getCompetitionForId(competitionId)
          .onErrorResumeNext { handleError(it) }
    }
  }

  class CompetitionOutrightsManager(private val competitionApiClient: CompetitionApiClient,
                                    private val competitionId: Int,
                                    exceptionLogger: ExceptionLogger,
                                    meldaLioManager: MeldaLioManager)
    : AbstractItemsManager<SportEvent>(exceptionLogger, meldaLioManager = meldaLioManager) {

    /**
     * Subscribers to old items observe exactly the current items stream.
     */
    override val oldItemsObservable: Observable<List<SportEvent>>
      get() = itemsObservable

    override fun getValues(range: Range): Single<List<SportEvent>> {
      return competitionApiClient
          .getOutrightsCompetitionForId(competitionId)
          .onErrorResumeNext(Function { handleError(it) })
    }

  }

  /**
   * Used for outrights of all competitions. Both streams emit one empty list. fetch completes at
   * once without a request, and canFetchNext reports that nothing more can be loaded.
   */
  class EmptyCompetitionOutrightsManager : ItemsManager<SportEvent> {

    override val itemsObservable: Observable<List<SportEvent>> = Observable.just(emptyList())

    override val oldItemsObservable: Observable<List<SportEvent>> = Observable.just(emptyList())

    override var visibleRange: Range = Range(0,0)

    override fun fetch(range: Range): Disposable {
      return Completable.complete().subscribe()
    }

    override fun resetAll() {
      // nothing to do
    }

    override fun canFetchNext(): Boolean {
      return false
    }

  }

  companion object {
    const val ALL_COMPETITION_ID = -1
    private const val COMPETITION_CONTAINED_STRING_TO_REMOVE_FROM_ETAG_CACHE = "competitions/"
    private const val EVENTS_CONTAINED_STRING_TO_REMOVE_FROM_ETAG_CACHE = "v2/events?sortBy=ByDateAsc&timeZone=-120&sportIds="

    /**
     * Turns a NoSuchElementException, whether thrown directly or as the immediate cause, into
     * FetchCompetitionErrorException. Any other error, or one nested deeper, passes unchanged.
     * Example: a RuntimeException wrapping NoSuchElementException becomes
     * FetchCompetitionErrorException, while an IOException stays as it is.
     */
    fun handleError(e: Throwable): SingleSource<out List<SportEvent>> {
      if (e is NoSuchElementException || e.cause is NoSuchElementException) {
        return Single.error(FetchCompetitionErrorException())
      }
      return Single.error(e)
    }
  }
}
