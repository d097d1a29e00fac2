/*
 * Serves sports-menu data from a local cache, refilling that cache from a remote fetch when it
 * reports itself invalid. Both public methods first run refreshSportsMenuIfNeeded and only then
 * read the cache through the private load helpers, so a built model reflects any update the
 * refresh made. The cache is the only state shared between calls, and the mapper turns each
 * fetched payload into the lists the cache update takes.
 */
package com.jaldavex.sport.domain

import com.jaldavex.sport.data.api.SportsCache
import com.jaldavex.sport.data.api.SportsFetcher
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.rxCompletable
import app.offering.sports.SportsMapper
import sport.model.SportDetailsModel
import sport.model.SportModel
import sport.model.TopSport
import timber.log.Timber

class SportsMenuRepository(
    private val sportsDao: SportsCache,
    private val sportsMenuGrpcClient: SportsFetcher,
    private val sportMenuMapper: SportsMapper,
    private val ioDispatcherRx: CoroutineDispatcher
) {

    private fun buildSportDetails(sportId: String) =
        SportDetailsModel(
            loadSport(sportId),
            loadSports(sportId),
            loadPinnedSports(sportId)
        )

    private fun buildSportsMenu(): SportModel {
        val sports = buildSports()
        val topAndPinned = loadSportGroups()
        return SportModel(topAndPinned, sports)
    }

    private fun buildSports(): List<TopSport> =
        sportsDao.sports.map {
            TopSport(it, loadSports(it.id))
        }.toList()

    private fun loadSports(sportId: String) =
        sportsDao.getCompetitionsBySport(sportId)

    private fun loadPinnedSports(sportId: String) =
        sportsDao.getCountriesForSport(sportId)

    private fun loadSportGroups() =
        sportsDao.topsAndMultiCompetitions

    private fun loadSport(sportId: String) =
        sportsDao.getSportById(sportId)

    /**
     * Emits the details for one sport after any needed refresh; if the refresh fails, the Single
     * errors and the cache is never read.
     */
    fun getSportDetails(sportId: String) =
        refreshSportsMenuIfNeeded()
            .toSingle {
                buildSportDetails(sportId)
            }

    fun getSportsMenu() =
        refreshSportsMenuIfNeeded().toSingle { buildSportsMenu() }

    /**
     * Returns an already-completed Completable when the cache is valid and no force flag is set;
     * otherwise it runs the fetch on the given dispatcher, and every emitted payload overwrites
     * the cache.
     */
    private fun refreshSportsMenuIfNeeded(forceRefresh: Boolean = false): Completable =
        if (!sportsDao.isValid() || forceRefresh)
            rxCompletable(context = ioDispatcherRx) {
                sportsMenuGrpcClient.fetch()
                    .catch {
                        Timber.e(it)
                        // Rethrowing after logging lets the error reach subscribers as a failed
                        // Completable instead of being swallowed by the catch.
                        throw it
                    }
                    .collect {
                        sportsDao.update(
                            sports = sportMenuMapper.mapSports(it.payload.sportsList),
                            topsAndMultiCompetitions = sportMenuMapper.mapCompetitions(it.payload.topsAndPinnedList),
                            competitions = sportMenuMapper.mapSportsCompetitions(it.payload.sportsList),
                            countries = sportMenuMapper.mapCountries(it.payload.sportsList),
                        )
                    }
            }
        else Completable.complete()
}
