/*
 * Keeps feature flag values in a local data source that is filled from a remote fetch, and signals
 * readiness and changes through two relays. refresh() launches a coroutine on a private scope.
 * That coroutine fetches every FeatureFlag key, maps the DTOs to domain items and persists them,
 * then pushes true to both relays. Reads, observation and overrides go straight to the local data
 * source by flag key, with the flag's default where one is passed. invalidate() and clear() push
 * false; clear() also resets readiness and starts a new fetch.
 */
package com.jaldavex.core.meldalio.data.repository

import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto
import com.jaldavex.core.meldalio.data.datasource.MeldaLioDataSource
import com.jaldavex.core.meldalio.data.datasource.MeldaLioRemoteDataSource
import com.jakewharton.rxrelay2.BehaviorRelay
import repository.FeatureFlipRepository
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.meldalio.mapping.MeldaLioMapper
import app.meldalio.FeatureFlag
import app.meldalio.MeldaLioItem
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * A repository for feature flags with RxJava integration for change observation.
 *
 * Note: This uses RxJava for emission notifications but internal coroutine-based
 * async operations for data fetching.
 */
public class MeldaLioRepositoryImpl(
    private val mapper: MeldaLioMapper,
    private val remoteDataSource: MeldaLioRemoteDataSource,
    private val localDataSource: MeldaLioDataSource,
    private val defaultDispatcher: CoroutineDispatcher,
) : FeatureFlipRepository {

    /**
     * Because of the SupervisorJob, a refresh that fails does not cancel the scope, so later
     * refresh() calls can still launch.
     */
    private val repositoryScope = CoroutineScope(defaultDispatcher + SupervisorJob())

    /**
     * Starts false. persistFlags sets it true and clear() sets it back to false.
     */
    private val initialized = BehaviorRelay.createDefault(false)

    // Completes once the first successful fetch has been persisted.
    private val initialFlags: Single<Unit> = initialized
        .filter { it }
        .map { }
        .firstOrError()

    /**
     * True after a successful persist, false after invalidate() or clear(). New subscribers get
     * the latest value at once.
     */
    private val invalidateSubject = BehaviorRelay.createDefault(false)
    private val invalidations: Observable<Boolean> = invalidateSubject

    /**
     * Only the newest fetch is tracked, so refresh() can cancel it.
     */
    private var refreshJob: Job? = null

    /**
     * A subscriber after a successful fetch completes at once from the relay's replayed true.
     * After clear(), a subscriber waits for the next successful fetch.
     */
    public override fun observeInitialFlags(): Single<Unit> = initialFlags

    override suspend fun getFeature(flag: FeatureFlag): Boolean {
        return localDataSource.initializeFeature(flag.key, flag.defaultValue)
    }

    public override fun observeChanges(): Observable<Boolean> = invalidations

    override fun refresh() {
        refreshJob?.cancel()
        refreshJob = repositoryScope.launch {
            try {
                val keys = FeatureFlag.entries.map { it.key }
                // The mapper can return null, and those items are dropped. For example, 5 DTOs
                // with 1 unmappable item persists 4.
                val items = remoteDataSource.fetchFeatures(keys).mapNotNull { dto: MeldaLioDto -> mapper.toDomain(dto) }
                persistFlags(items)
            } catch (e: Exception) {
                // Cancellation, for example from a newer refresh(), is rethrown so the job ends
                // cancelled instead of being logged as a failure.
                if (e is CancellationException) throw e
                // Nothing is persisted and neither relay changes, so initialFlags subscribers keep
                // waiting.
                Timber.e(e, "Failed to fetch feature flip list")
            }
        }
    }

    /**
     * Stores the flags before signalling, so listeners that react to the relays read the new
     * values.
     */
    private suspend fun persistFlags(list: List<MeldaLioItem>) {
        localDataSource.updateFeatures(list)
        initialized.accept(true)
        invalidateSubject.accept(true)
    }

    override suspend fun overrideFeature(flag: FeatureFlag, value: Boolean?) {
        localDataSource.overrideFeature(flag.key, value)
    }

    public override fun observeFeature(ff: FeatureFlag): Flow<Boolean> {
        return localDataSource.observeFeature(ff.key, ff.defaultValue)
    }

    public override fun invalidate() {
        // Only signals; it does not start a fetch.
        invalidateSubject.accept(false)
    }

    override fun clear() {
        initialized.accept(false)
        invalidateSubject.accept(false)
        // Fetches the flags again (cancelling a fetch still running).
        refresh()
    }
}
