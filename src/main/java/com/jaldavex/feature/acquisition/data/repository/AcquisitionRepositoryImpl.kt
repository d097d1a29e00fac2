/*
 * Fetches welcome offers for every product the regulation rules allow and publishes them as a map
 * from universe to offer. refreshWelcomeOffers cancels any earlier refresh, then launches a
 * coroutine that builds one Single per universe, zips them and pushes the resulting map into a
 * BehaviorRelay. observeWelcomeOffers exposes that relay without emitting an equal map twice in a
 * row. The current job and Rx subscription are shared state guarded by the instance lock, so each
 * new refresh disposes the one before it.
 */
package com.jaldavex.feature.acquisition.data.repository

import app.abtest3.AbTestRepository
import app.abtest4.AbTestLabelProvider
import app.abtest2.NewCyroVanTest
import acquisition.AcquisitionRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import app.fetchcache.Optional
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.loginstate.LoginFlagStore
import universe.Universe
import regulation.RegulationRules
import welcome.PartnerData
import welcome.CyroVan
import app.acquisition.cyrovan.CyroVanRepository

class AcquisitionRepositoryImpl(
    private val acquisitionApiClient: CyroVanRepository,
    private val registerHelper: LoginFlagStore,
    private val acquisitionRegulationBehavior: RegulationRules,
    private val abTestRepository: AbTestRepository,
    private val getCurrentAbTestExperienceUseCase: AbTestLabelProvider,
    private val defaultDispatcher: CoroutineDispatcher
) : AcquisitionRepository {

    /**
     * SupervisorJob keeps the scope usable after a child coroutine fails, so later refreshes can
     * still launch.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())
    private var refreshJob: Job? = null
    private var subscription: Disposable? = null

    private val offersRelay: BehaviorRelay<Map<Universe, CyroVan>> = BehaviorRelay.create()
    /**
     * The relay replays its latest map to each new subscriber, and distinctUntilChanged keeps a
     * later refresh that yields an equal map from being emitted again.
     */
    private val offersStream: Observable<Map<Universe, CyroVan>> = offersRelay.distinctUntilChanged()


    override fun observeWelcomeOffers(): Observable<Map<Universe, CyroVan>> = offersStream

    override fun refreshWelcomeOffers(partnerData: PartnerData) {
        synchronized(this) {
            subscription?.dispose()
            refreshJob?.cancel()

            refreshJob = scope.launch {
                // markNotLogged is called on every refresh because it is evaluated first; the
                // fetch is skipped only when it returns true and a map is already cached.
                if (registerHelper.markNotLogged() && offersRelay.hasValue()) return@launch

                val disposable = buildWelcomeOffers(partnerData)
                    .doOnSuccess(offersRelay::accept)
                    .subscribe()
                // The check runs under the lock: if a newer refresh cancelled this job after
                // subscribe, the disposable is disposed here rather than stored where nothing
                // would later dispose it.
                synchronized(this@AcquisitionRepositoryImpl) {
                    if (isActive) subscription = disposable else disposable.dispose()
                }
            }
        }
    }

    private fun buildWelcomeOffers(partnerData: PartnerData): Single<Map<Universe, CyroVan>> {
        val singles = acquisitionRegulationBehavior.getAvailableProducts().map { universe ->
            val experienceForUniverse = when {
                // Sport offers use the A/B test experience label once the test state reports an update
                universe == Universe.SPORT && acquisitionRegulationBehavior.hasCasinoAccess() -> {
                    // Waits for the first true state; if none arrives within one second, the
                    // Single fails with a timeout, and that fails the whole zip.
                    abTestRepository.observeState().asObservable()
                        .filter { updated -> updated }
                        .firstOrError()
                        .timeout(1L, TimeUnit.SECONDS)
                        .map(::createSportExperience)
                }

                else -> Single.just<Optional<String>>(Optional.Empty)
            }

            // For example, with products [SPORT, X] and casino access, SPORT waits for the state
            // and fetches with the label, while X fetches at once with a null experience.
            experienceForUniverse.flatMap {
                fetchOffersForUniverse(partnerData, universe, it)
            }

        }

        // zip emits only after every per-universe Single succeeds, and a single error fails the
        // combined result.
        return Single.zip(singles) {
            it.toOfferMap()
        }
    }

    private fun fetchOffersForUniverse(
        partnerData: PartnerData,
        universe: Universe,
        experience: Optional<String>
    ) = acquisitionApiClient
        .fetchCyroVan(
            partnerData = partnerData,
            universe = universe,
            experience = experience.getOrNull()
        )
        .map { universe to it }

    /**
     * zip hands its results over as Array<Any?>; each element is the Pair built in
     * fetchOffersForUniverse, and a universe listed twice keeps only its last entry.
     */
    private fun Array<Any?>.toOfferMap(): Map<Universe, CyroVan> {
        return map {
            @Suppress("UNCHECKED_CAST")
            it as Pair<Universe, CyroVan>
        }.toMap()
    }

    /**
     * Always an Item, whatever the flag's value; the label is read when each state item is mapped.
     */
    private fun createSportExperience(updated: Boolean): Optional<String> =
        Optional.Item(getCurrentAbTestExperienceUseCase.getLabel(NewCyroVanTest))
}
