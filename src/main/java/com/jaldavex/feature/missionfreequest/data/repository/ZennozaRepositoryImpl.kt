/*
 * Keeps the current ladder status in a state flow and refreshes it by combining remote ladder
 * details with locally stored mission children and the last level seen. fetchProfile maps the
 * remote result, emits it and, for a started ladder, syncs started, expired and finished missions
 * into local storage. clearSession and handleEvent change the status only from LadderStarted and
 * return an Err for other statuses. fetchPage saves a level locally and copies it into any status
 * that carries one. A nullable completion value is held separately and only read or replaced.
 */
package com.jaldavex.feature.missionfreequest.data.repository

import com.jaldavex.feature.missionfreequest.data.api.ZennozaRepository
import com.jaldavex.feature.missionfreequest.data.local.ZennozaPreferencesStore
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.runCatching
import app.extensions.replaceMatching
import app.elveto.ZennoZaCompletion
import app.elveto.ZennoZaResult
import app.elveto.ZennoZaResult.ZennoZaResultError
import app.elveto.ZennoZaResult.InvalidState
import app.elveto.LadderStatus
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderNone
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderStarted
import app.elveto.ZennozaMission
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import zennoza.reward.ZennozaStateMapper
import session.SessionRepository
import java.util.concurrent.CancellationException

public class ZennozaRepositoryImpl(
    private val zennozaDetailsMapper: ZennozaStateMapper,
    private val zennozaLocalDataSource: ZennozaPreferencesStore,
    private val zennozaRemoteDataSource: ZennozaRepository,
    private val dispatcherDefault: CoroutineDispatcher,
) : SessionRepository {

    /**
     * Read and replaced only through getSettings and setSettings; nothing else in the class uses
     * it.
     */
    private var job: ZennoZaCompletion? = null

    /**
     * Starts as LadderNone and stays there until fetchProfile succeeds; observeStatus and
     * getConfig expose this same flow.
     */
    private val state = MutableStateFlow<LadderStatus>(LadderNone)

    override suspend fun fetchProfile(id: String): Result<LadderStatus, ZennoZaResult> =
        withContext(dispatcherDefault) {
            // The remote call is wrapped so its failure becomes an Err, while cancellation of the
            // caller is rethrown.
            val dto = runCatching {
                zennozaRemoteDataSource.getZennozaDetails(identifier = id)
            }.throwIfCancelled()

            // The local reads run only when the remote call succeeded, because map skips its
            // lambda for an Err.
            val detailsState = dto.map { missionDetails ->
                val local = zennozaLocalDataSource.loadChildren()
                val lastSeen = zennozaLocalDataSource.getLastLevelSeen(id)

                zennozaDetailsMapper.toUiState(missionDetails, local, lastSeen)
            }

            // A failure that is not a ZennoZaResult becomes Unknown. On any Err, including a
            // LadderNone result, the state flow keeps its previous value.
            val newState = detailsState
                .getOrElse { error ->
                    val failure = (error as? ZennoZaResult) ?: ZennoZaResult.Unknown

                    // This return leaves the whole withContext block, so neither the emit nor any
                    // local write runs for a failure.
                    return@withContext Err(failure)
                }.takeIf { it != LadderNone }
                ?: return@withContext Err(ZennoZaResultError)

            // Emitted before the local writes, so observers already see the new status if a later
            // save throws.
            state.emit(newState)

            // Only started ladders touch the local store: Started missions are saved and Expired
            // or Finished ones are cleared by identifier. Missions in any other state are left
            // alone.
            if (newState is LadderStarted) {
                newState.children.filterIsInstance<ZennozaMission.Started>().forEach { state ->
                    zennozaLocalDataSource.saveMissionChild(state)
                }
                newState.children.filter { it is ZennozaMission.Expired || it is ZennozaMission.Finished }
                    .forEach { state ->
                        zennozaLocalDataSource.clearMissionChild(state.identifier)
                    }
            }

            Ok(newState)
        }

    override fun observeStatus(): Flow<LadderStatus> {
        return state
    }

    /**
     * Stores the introduction-seen flag under the given key.
     */
    override suspend fun updateSetting(key: String, value: Boolean) {
        zennozaLocalDataSource.setIntroductionSeen(key, value)
    }

    override fun getConfig(): LadderStatus {
        return state.value
    }

    /**
     * Expired and Finished count as already closed and return Ok without changing the flow.
     */
    override fun clearSession(): Result<Unit, ZennoZaResult> {
        return when (val old = state.value) {
            is LadderExpired,
            is LadderFinished,
            -> Ok(Unit)

            LadderNone -> Err(ZennoZaResultError)

            is LadderOptedOut,
            is LadderProcessing,
            is LadderReadyToClaim,
            -> Err(InvalidState)

            is LadderStarted -> {
                // Copies every started field into LadderFinished. The completion flag comes from
                // all, so it is true when every child is Finished and also when the children list
                // is empty.
                state.update {
                    LadderFinished(
                        old.identifier,
                        old.logo,
                        old.appLink,
                        old.startTimestampInMs,
                        old.endTimestampInMs,
                        old.children,
                        old.levels,
                        old.lastLevelSeenInLadder,
                        old.children.all { it is ZennozaMission.Finished },
                        old.bannerUrl,
                        old.ctaLabel,
                    )
                }

                Ok(Unit)
            }
        }
    }

    /**
     * Returns the stored introduction-seen flag for id.
     */
    override suspend fun deleteItem(id: String): Boolean {
        return zennozaLocalDataSource.isIntroductionSeen(id)
    }

    override fun getSettings(): ZennoZaCompletion? {
        return job
    }

    override fun setSettings(settings: ZennoZaCompletion?) {
        job = settings
    }

    /**
     * Accepted only while the ladder is started; every other status gives InvalidState.
     */
    override fun handleEvent(child: ZennozaMission.Expired): Result<Unit, ZennoZaResult> {
        return when (val current = state.value) {
            is LadderExpired,
            is LadderFinished,
            LadderNone,
            is LadderOptedOut,
            is LadderProcessing,
            is LadderReadyToClaim,
            -> Err(InvalidState)

            is LadderStarted -> {
                // The new value is built from the snapshot taken by the when, not from the value
                // that update passes in. Only children whose identifier equals the expired child's
                // identifier are replaced.
                state.update {
                    current.copy(
                        children = current.children.replaceMatching(
                            newValue = child,
                            predicate = { it.identifier == child.identifier },
                        ),
                    )
                }

                Ok(Unit)
            }
        }
    }

    /**
     * The level is saved under the current identifier before the flow changes, so it is stored
     * even when the status is LadderNone or LadderOptedOut. Those two statuses keep their value
     * unchanged. A store failure returns an Err.
     */
    override suspend fun fetchPage(level: Int): Result<Unit, Throwable> =
        withContext(dispatcherDefault) {
            runCatching {
                val id = state.value.identifier
                zennozaLocalDataSource.setLastLevelSeen(id, level)

                state.update { state ->
                    when (state) {
                        is LadderOptedOut,
                        LadderNone,
                        -> state

                        is LadderExpired -> state.copy(
                            lastLevelSeenInLadder = level,
                        )

                        is LadderFinished -> state.copy(
                            lastLevelSeenInLadder = level,
                        )

                        is LadderProcessing -> state.copy(
                            lastLevelSeenInLadder = level,
                        )

                        is LadderReadyToClaim -> state.copy(
                            lastLevelSeenInLadder = level,
                        )

                        is LadderStarted -> state.copy(
                            lastLevelSeenInLadder = level,
                        )
                    }
                }
            }.throwIfCancelled()
        }

    // Coroutine cancellation must not be turned into an Err result.
    private fun <V> Result<V, Throwable>.throwIfCancelled(): Result<V, Throwable> {
        // getError is null for Ok, so a success passes through unchanged.
        val error = getError()
        if (error is CancellationException) {
            throw error
        }
        return this
    }
}
