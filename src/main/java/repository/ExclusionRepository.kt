package repository

import com.github.michaelbull.result.Result
import com.jaldavex.feature.exclusion.domain.model.ExclusionReason
import exclusion.model.ExclusionRequestState
import exclusion.model.ExclusionRestrictedAccessRights
import exclusion.model.ExclusionType
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

/**
 * The user's self-exclusion and account closure: the reasons offered, the requests sent to the
 * server, the restricted access state, and the exclusion asked for in the app.
 */
interface ExclusionRepository {
    /** The reasons offered for closing the account for a while. */
    fun observeExclusionErrors(): Single<List<ExclusionReason>>

    fun getCurrentExclusionState(): ExclusionRestrictedAccessRights

    /** The reasons offered for a self-exclusion. */
    fun observeExclusionResults(): Single<List<ExclusionReason>>

    fun observeExclusionRequests(): Observable<ExclusionRequestState>

    suspend fun submitExclusion(reasonCode: String, durationDays: Int): Result<Unit, Throwable>

    fun resetExclusionState()

    /** Closes the account on the user's request. */
    suspend fun fetchExclusionStatus(): Result<Unit, Throwable>

    suspend fun submitExclusionWithReactivation(
        reasonCode: String,
        reactivationDate: Date?,
        maxDurationAllowedInDays: Int,
    ): Result<Unit, Throwable>

    /** Revokes the user's self-exclusion. */
    suspend fun clearExclusion(): Result<Unit, Throwable>

    /** Fetches the restricted access state and keeps it as the current one. */
    fun subscribeToExclusionStates()

    fun requestExclusion(exclusionType: ExclusionType, reactivationDate: String)

    fun resetExclusionRequest()
}
