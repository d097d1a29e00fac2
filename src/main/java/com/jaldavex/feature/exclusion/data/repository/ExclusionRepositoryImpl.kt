package com.jaldavex.feature.exclusion.data.repository

import com.jaldavex.feature.exclusion.data.api.ExclusionApiClient
import com.jaldavex.feature.exclusion.data.api.dto.ExclusionRequestDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import com.jakewharton.rxrelay2.BehaviorRelay
import repository.ExclusionRepository
import exclusion.model.ExclusionIdle
import exclusion.model.ExclusionRequestState
import exclusion.model.ExclusionRestrictedAccessRights
import exclusion.model.ExclusionType
import exclusion.model.SelfExclusionRequest
import exclusion.model.UserLogoutPending
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.extensions.ignore
import java.util.Date
import java.util.concurrent.CancellationException

/**
 * Suspend calls run on defaultDispatcher and report failures as a Result. The Rx methods hand out
 * relays and API streams directly.
 */
class ExclusionRepositoryImpl(
    private val exclusionApiClient: ExclusionApiClient,
    private val defaultDispatcher: CoroutineDispatcher
) : ExclusionRepository {
    /**
     * Seeded with the default so value is already set before any fetch, which
     * getCurrentExclusionState relies on.
     */
    private val stateRelay: BehaviorRelay<ExclusionRestrictedAccessRights> = BehaviorRelay.createDefault(ExclusionRestrictedAccessRights.DEFAULT)
    private val requestRelay: BehaviorRelay<ExclusionRequestState> = BehaviorRelay.createDefault(ExclusionIdle)
    /**
     * Built once and shared by every subscriber. New subscribers get the latest request at once,
     * which is ExclusionIdle at start, and a value equal to the previous one is not re-emitted.
     */
    private val distinctRequests: Observable<ExclusionRequestState> = requestRelay.distinctUntilChanged()

    /**
     * Fetches the exclusion reasons from the API client.
     */
    override fun observeExclusionErrors() = exclusionApiClient.fetchReasons()

    /**
     * Retrieves the current state of the exclusion rights.
     * @return the current state of the ExclusionRestrictedAccessRights.
     */
    override fun getCurrentExclusionState(): ExclusionRestrictedAccessRights = stateRelay.value!!

    /**
     * Fetches the self-exclusion reasons from the API client.
     */
    override fun observeExclusionResults() = exclusionApiClient.fetchSelfExclusionReasons()

    /**
     * Provides an observable stream of distinct exclusion requests.
     * @return an Observable emitting distinct ExclusionRequestState instances.
     */
    override fun observeExclusionRequests(): Observable<ExclusionRequestState> = distinctRequests

    /**
     * Submits an exclusion request asynchronously.
     * @param reasonCode The code representing the reason for the exclusion.
     * @param durationDays The duration in days for the exclusion.
     * @return Ok(Unit) if successful, or Err with the thrown exception; cancellation is rethrown.
     */
    override suspend fun submitExclusion(reasonCode: String, durationDays: Int): Result<Unit, Throwable> =
        withContext(defaultDispatcher) {
            // runCatching catches everything, including coroutine cancellation. Rethrowing it lets
            // cancellation reach the caller instead of becoming an Err, and the other suspend
            // calls below follow the same rule.
            runCatching {
                exclusionApiClient.submitTemporaryClosure(ExclusionRequestDto(reasonCode, durationDays))
            }.onFailure { if (it is CancellationException) throw it }
        }

    /**
     * Resets the exclusion state.
     */
    override fun resetExclusionState(): Unit = stateRelay.accept(ExclusionRestrictedAccessRights.DEFAULT)

    /**
     * Asks the API client to close the account on the player's behalf.
     * @return Ok(Unit) if successful, or Err with the thrown exception; cancellation is rethrown.
     */
    override suspend fun fetchExclusionStatus(): Result<Unit, Throwable> =
        withContext(defaultDispatcher) {
            runCatching {
                exclusionApiClient.closeByPlayer()
            }.onFailure { if (it is CancellationException) throw it }
        }

    /**
     * Submits an exclusion request with an automatic reactivation date asynchronously.
     * @param reasonCode The code representing the reason for the exclusion.
     * @param reactivationDate The date when the exclusion should be automatically reactivated; null
     * for a permanent exclusion.
     * @param maxDurationAllowedInDays The maximum allowed duration for the exclusion in days.
     * @return Ok(Unit) if successful, or Err with the thrown exception; cancellation is rethrown.
     */
    override suspend fun submitExclusionWithReactivation(reasonCode: String, reactivationDate: Date?, maxDurationAllowedInDays: Int): Result<Unit, Throwable> =
        withContext(defaultDispatcher) {
            runCatching {
                exclusionApiClient.submitSelfExclusion(SelfExclusionRequest(reasonCode, reactivationDate, maxDurationAllowedInDays))
            }.onFailure { if (it is CancellationException) throw it }
        }

    /**
     * Revokes the current user's self-exclusion asynchronously.
     * @return Ok(Unit) if successful, or Err with the thrown exception; cancellation is rethrown.
     */
    override suspend fun clearExclusion(): Result<Unit, Throwable> =
        withContext(defaultDispatcher) {
            runCatching {
                exclusionApiClient.revokeSelfExclusion()
            }.onFailure { if (it is CancellationException) throw it }
        }

    /**
     * Subscribes to exclusion state updates from the API client.
     * Updates the local state relay upon successful data fetch.
     */
    override fun subscribeToExclusionStates() {
        // The Disposable is dropped, so this subscription is never disposed here. Each call adds
        // another subscription that writes into stateRelay.
        exclusionApiClient
            .fetchRestrictedAccessRights()
            .subscribe { exclusionRestrictedAccessRights: ExclusionRestrictedAccessRights ->
                stateRelay.accept(exclusionRestrictedAccessRights)
            }
            .ignore()
    }

    /**
     * Triggers a new exclusion request.
     */
    override fun requestExclusion(exclusionType: ExclusionType, reactivationDate: String) {
        // Observers see this only if it differs from the previous request under equals. Calling
        // resetExclusionRequest in between lets an equal request through again.
        requestRelay.accept(
            UserLogoutPending(exclusionType, reactivationDate)
        )
    }

    /**
     * Resets the current exclusion request state.
     * This method sets the exclusion request relay to idle.
     */
    override fun resetExclusionRequest() {
        requestRelay.accept(ExclusionIdle)
    }
}
