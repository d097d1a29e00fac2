/*
 * Builds a challenge creation request from the current mission ladder and the stored terms, then
 * saves it. createChallenge reads the ladder status from the session repository and the terms from
 * the challenge repository. It picks one mission from the ladder's children and reads that
 * mission's conditions, editorial conditions and claimables according to its subtype. These values
 * fill a ChallengeCreationRequest: the prize mapper turns the claimables into probabilities, and
 * the terms supply extra and url. Nothing is kept between calls, and each call reads both
 * repositories again.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import challenge.ChallengeCreationRequest
import challenge.ChallengeRulesInfo
import app.challenge2.ClaimablePrizeMapper
import challengerepository.ChallengeRepository
import app.elveto.ZennozaMission as ZennoZaMission
import app.elveto.ZennoZaResult
import app.elveto.LadderStatus
import app.information.SaveInformationUseCase
import com.jaldavex.core.challenge.domain.model.MissionConditions
import com.jaldavex.core.challenge.domain.model.MissionEditorialConditions
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import session.SessionRepository
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderStarted
import app.elveto.LadderStatus.LadderNone

/**
 * The four collaborators are used only inside createChallenge, and the two private extensions read
 * fields that the mission subtypes share.
 */
class CreateChallengeFromZennoZaUseCase(
    private val zennoZaRepository: SessionRepository,
    private val challengeRepository: ChallengeRepository,
    private val setNorvaLioInformationUseCase: SaveInformationUseCase,
    private val probabilitiesMapper: ClaimablePrizeMapper
) {
    /**
     * Returns ZennoZaResultError when no terms are stored or the ladder yields no mission. Returns Ok
     * only after the request has been saved.
     */
    fun createChallenge(): Result<Unit, ZennoZaResult> {
        // The ladder is read before the terms are checked, so getConfig runs even when the call
        // ends in ZennoZaResultError.
        val ladderStatus = zennoZaRepository.getConfig()
        // The terms are nullable. The let block returns from createChallenge on every path, so the
        // trailing elvis runs only when this value is null.
        val ruleV2 = challengeRepository.getCurrentTnc()
        // Example: started children at levels 1, 2 and 3 give level 3; ready-to-claim children at
        // levels 2 and 3 give level 2. maxBy and minBy throw on an empty list, so these states
        // need at least one matching child. Missing terms return ZennoZaResultError before any mission
        // is chosen.
        ruleV2?.let { rule ->
            // Active ladders use their highest level; ladders ready to claim use the lowest claimable level
            val mission = when (ladderStatus) {
                is LadderStatus.LadderExpired -> null
                is LadderStatus.LadderFinished -> null
                is LadderStatus.LadderNone -> null
                is LadderStatus.LadderOptedOut -> null
                is LadderStatus.LadderProcessing -> ladderStatus.children.maxBy { it.level }
                is LadderStatus.LadderReadyToClaim -> ladderStatus.children.filterIsInstance<ZennoZaMission.ReadyToClaim>().minBy { it.level }
                is LadderStatus.LadderStarted -> ladderStatus.children.maxBy { it.level }
            }
            // Expired, finished, none and opted-out ladders arrive here as null and end in
            // ZennoZaResultError without saving anything.
            if (mission != null) {
                val editorials = mission.editorialConditions()
                val conditions = mission.conditions()
                // Only processing, ready-to-claim and started missions carry claimables. The other
                // subtypes give an empty list, which is still passed to mapGamePrizes.
                val claimables = when (mission) {
                    is ZennoZaMission.Expired -> emptyList()
                    is ZennoZaMission.Finished -> emptyList()
                    is ZennoZaMission.None -> emptyList()
                    is ZennoZaMission.Processing -> mission.claimables
                    is ZennoZaMission.ReadyToClaim -> mission.claimables
                    is ZennoZaMission.Started -> mission.claimables
                }
                // Events become the subtitle, reward the footnote, minOdds the odds, minStake the
                // stake, minSelectionsCount maxParticipants, and eligibleBets the note. Gifts and
                // ranking are always empty. Missing editorials or conditions leave those fields
                // null and rules empty. save is called directly, so an exception from it
                // propagates instead of becoming an Err.
                setNorvaLioInformationUseCase.save(
                    ChallengeCreationRequest(
                        startDate = mission.startDate,
                        endDate = mission.endDate,
                        rules = editorials?.rules.orEmpty(),
                        subtitle = editorials?.events,
                        footnote = editorials?.reward,
                        odds = conditions?.minOdds,
                        stake = conditions?.minStake,
                        maxParticipants = conditions?.minSelectionsCount,
                        note = editorials?.eligibleBets,
                        gifts = emptyList(),
                        probabilities = probabilitiesMapper.mapGamePrizes(claimables),
                        ranking = emptyList(),
                        extra = ChallengeRulesInfo(rule.title, rule.descriptions),
                        url = rule.url,
                    )
                )
                return Ok(Unit)
            } else return Err(ZennoZaResult.ZennoZaResultError)
        } ?: run { return Err(ZennoZaResult.ZennoZaResultError) }
    }

    /**
     * Returns the conditions of any subtype that has them. A None mission gives null, which leaves
     * odds, stake and maxParticipants null in the request.
     */
    private fun ZennoZaMission.conditions(): MissionConditions? {
        var conditions: MissionConditions? = null
        when (this) {
            is ZennoZaMission.Expired -> conditions = this.conditions
            is ZennoZaMission.Finished -> conditions = this.conditions
            is ZennoZaMission.None -> {}
            is ZennoZaMission.Processing -> conditions = this.conditions
            is ZennoZaMission.ReadyToClaim -> conditions = this.conditions
            is ZennoZaMission.Started -> conditions = this.conditions
        }
        return conditions
    }

    /**
     * Mirrors conditions(): None gives null, so rules fall back to an empty list and subtitle,
     * footnote and note stay null.
     */
    private fun ZennoZaMission.editorialConditions(): MissionEditorialConditions? {
        var editorialConditions: MissionEditorialConditions? = null
        when (this) {
            is ZennoZaMission.Expired -> editorialConditions = this.editorialConditions
            is ZennoZaMission.Finished -> editorialConditions = this.editorialConditions
            is ZennoZaMission.None -> {}
            is ZennoZaMission.Processing -> editorialConditions = this.editorialConditions
            is ZennoZaMission.ReadyToClaim -> editorialConditions = this.editorialConditions
            is ZennoZaMission.Started -> editorialConditions = this.editorialConditions
        }
        return editorialConditions
    }
}
