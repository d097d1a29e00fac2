/*
 * Claims the ready mission with the lowest level from the session config. claimZennoza selects
 * that mission, asks GetClaimableUseCase for its Claimable and pairs it with the mission
 * identifier. A failed selection and a failed lookup map to distinct ZennoZaResult cases.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.usecase.GetClaimableUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.elveto.ZennoZaResult
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import session.SessionRepository
import app.elveto.LadderStatus.LadderReadyToClaim

class ClaimZennozaUseCase(
    private val repository: SessionRepository,
    private val claimMissionUseCase: GetClaimableUseCase,
    private val defaultDispatcher: CoroutineDispatcher
) {
    suspend fun claimZennoza(): Result<Pair<String, Claimable>, ZennoZaResult> {
        // The config read and the lookup both run on defaultDispatcher. return@withContext leaves
        // only this block, whose value becomes claimZennoza's result.
        return withContext(defaultDispatcher) {
            val config = repository.getConfig()
            // Picks the lowest-level ready mission; any status other than LadderReadyToClaim, or
            // null children, ends with ZennoZaResultError.
            val missionReadyToClaimWithMinimumLevel = (config as? LadderStatus.LadderReadyToClaim)
                ?.children
                ?.filterIsInstance<ZennozaMission.ReadyToClaim>()
                ?.minBy { it.level }
                ?: return@withContext Err(ZennoZaResult.ZennoZaResultError)

            // mapError drops the lookup's own error, so callers see only ClaimFailed. For example,
            // with ready levels 3 and 1, level 1's identifier is both looked up and returned.
            claimMissionUseCase.getClaimable(missionReadyToClaimWithMinimumLevel.identifier)
                .map { missionReadyToClaimWithMinimumLevel.identifier to it }
                .mapError { ZennoZaResult.ClaimFailed }
        }
    }
}
