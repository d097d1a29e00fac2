/*
 * Works out which page of the ladder to fetch from the current config status and passes it to the
 * repository's fetchPage, running both steps on the injected dispatcher. None and opted-out
 * ladders map to page 1. Other statuses derive the page from mission levels, and orZero turns a
 * missing level into 0 when no child matches.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import extensions.orZero
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.SessionRepository
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderStarted
import app.elveto.LadderStatus.LadderNone

class UpdateZennozaTargetUseCase(
    private val zennozaRepository: SessionRepository,
    private val dispatcherDefault: CoroutineDispatcher,
) {

    /**
     * getConfig is called inside withContext, so reading the status and fetching the page both run
     * on dispatcherDefault.
     */
    suspend fun execute() = withContext(dispatcherDefault) {
        zennozaRepository.fetchPage(targetPage(zennozaRepository.getConfig()))
    }

    private fun targetPage(zennoza: LadderStatus): Int = when (zennoza) {
        LadderStatus.LadderNone,
        is LadderStatus.LadderOptedOut -> 1

        is LadderStatus.LadderExpired -> finishedOrPreviousLevel(zennoza.children)

        is LadderStatus.LadderFinished -> finishedOrPreviousLevel(zennoza.children)

        is LadderStatus.LadderProcessing -> zennoza.children.maxOfOrNull { it.level }.orZero()

        is LadderStatus.LadderReadyToClaim -> zennoza.children
            .filterIsInstance<ZennozaMission.ReadyToClaim>()
            .minOfOrNull { it.level }
            .orZero()

        is LadderStatus.LadderStarted -> {
            val startedMissions = zennoza.children.filterIsInstance<ZennozaMission.Started>()
            // Example with no started mission: children at levels 1, 2 and 3 give 4, and three
            // entries in levels cap the page at 3.
            if (startedMissions.isNotEmpty()) {
                // Current level is the highest started one
                startedMissions.maxOfOrNull { it.level }.orZero()
            } else {
                // Fallback to the level after the highest one, capped by the number of levels
                minOf(
                    zennoza.children.maxOfOrNull { it.level + 1 }.orZero(),
                    zennoza.levels.size,
                )
            }
        }
    }

    /**
     * Used for expired and finished ladders. Finished levels 1 and 2 give 2. With no finished
     * child, a highest level of 3 gives 2, the level below it.
     */
    private fun finishedOrPreviousLevel(children: List<ZennozaMission>): Int {
        val finishedMissions = children.filterIsInstance<ZennozaMission.Finished>()
        return if (finishedMissions.isNotEmpty()) {
            finishedMissions.maxOfOrNull { it.level }.orZero()
        } else {
            children.maxOfOrNull { it.level - 1 }.orZero()
        }
    }
}
