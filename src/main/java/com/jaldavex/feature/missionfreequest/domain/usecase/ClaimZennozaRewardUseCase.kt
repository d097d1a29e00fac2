/*
 * Claims the reward for the current ladder step, but first asks IsZennozaFinishedUseCase whether
 * the ladder's end time has passed. If it has, the repository session is cleared. Otherwise the
 * config is read and, for a started ladder, the lowest-level started mission is sent back to the
 * repository through handleEvent as an Expired mission. Every other outcome becomes an Err
 * carrying a ZennoZaResult value.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import com.github.michaelbull.result.Err
import app.elveto.ZennoZaResult
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import session.SessionRepository
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderStarted
import app.elveto.LadderStatus.LadderNone

class ClaimZennozaRewardUseCase(
    private val zennozaRepository: SessionRepository,
    private val isZennozaFinishedUseCase: IsZennozaFinishedUseCase,
) {
    /**
     * isFinished reads the config on its own, so the end-time check runs before the status is
     * looked at here, and the config is read again below.
     */
    fun claimReward() = if (isZennozaFinishedUseCase.isFinished()) {
        // quest is finished
        zennozaRepository.clearSession()
    } else {
        val zennozaDetails = zennozaRepository.getConfig()
        // Only a started ladder can be claimed; every other status yields null and so ends as
        // ZennoZaResultNotStarted.
        val result = when (zennozaDetails) {
            is LadderStatus.LadderExpired,
            is LadderStatus.LadderFinished,
            LadderStatus.LadderNone,
            is LadderStatus.LadderOptedOut,
            is LadderStatus.LadderProcessing,
            is LadderStatus.LadderReadyToClaim,
            -> null

            // quest is started: the current step is the started mission with the lowest level
            is LadderStatus.LadderStarted -> {
                val currentStepMission = zennozaDetails
                    .children
                    .filterIsInstance<ZennozaMission.Started>()
                    .minByOrNull { it.level }
                if (currentStepMission != null) {
                    // Every field is copied from the Started mission, so the event differs only in
                    // its type; for example, a started level 2 mission is reported as an Expired
                    // level 2 mission.
                    zennozaRepository.handleEvent(
                        child =
                            ZennozaMission.Expired(
                                identifier = currentStepMission.identifier,
                                startDate = currentStepMission.startDate,
                                endDate = currentStepMission.endDate,
                                title = currentStepMission.title,
                                level = currentStepMission.level,
                                step = currentStepMission.step,
                                conditions = currentStepMission.conditions,
                                editorialConditions = currentStepMission.editorialConditions,
                            ),
                    )
                } else {
                    // Reached when a started ladder has no child in the Started state.
                    Err(ZennoZaResult.ZennoZaResultEmpty)
                }
            }
        }
        // The handleEvent result and the Err for an empty ladder pass through unchanged; only the
        // null from other statuses is replaced here.
        result ?: Err(ZennoZaResult.ZennoZaResultNotStarted)
    }
}
