/*
 * Turns one MissionDto into an Eligible mission eligibility from its display conditions, claim
 * rules, small icon and two optional text blocks. map drives the conversion, calls the two private
 * helpers for the nested display DTOs and lets the injected BonusTypeMapper resolve the display
 * type.
 */
package app.mapping

import app.challenges.BetStatus
import app.challenges.EnumParser
import app.extensions.orZero
import app.extensions.roundToBigDecimal
import com.jaldavex.core.challenge.data.dto.MissionDisplayGalsaVexDto
import com.jaldavex.core.challenge.data.dto.MissionDisplayEvtaVioDto
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayGalsaVex
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayEvtaVio
import com.jaldavex.core.challenge.data.dto.MissionDto
import java.math.BigDecimal

class MissionEligibilityMapper(
    private val displayTypeMapper: BonusTypeMapper,
) {

    /**
     * Returns null only when the block itself is absent; a present block with null fields still
     * yields an object with empty title and body.
     */
    private fun mapGalsaVex(dto: MissionDisplayGalsaVexDto?): MissionDisplayGalsaVex? {
        if (dto == null) return null
        return MissionDisplayGalsaVex(
            title = dto.title ?: "",
            body = dto.body ?: "",
        )
    }

    /**
     * Unlike mapGalsaVex, body stays nullable; a missing status defaults to BetStatus.Succeeded,
     * while a present one goes through EnumParser.
     */
    private fun mapEvtaVio(dto: MissionDisplayEvtaVioDto?): MissionDisplayEvtaVio? {
        if (dto == null) return null
        return MissionDisplayEvtaVio(
            title = dto.title ?: "",
            body = dto.body,
            status = dto.status
                ?.let { EnumParser.parse(it) }
                ?: BetStatus.Succeeded,
        )
    }

    fun map(dto: MissionDto): MissionEligibility.Eligible {
        val id = dto.identifier
        val display = dto.display
        val displayType = displayTypeMapper.map(display?.type)
        // Both thresholds become BigDecimal.ZERO when display, conditions or the value is missing,
        // whereas minSelectionsCount stays null in that case.
        val minStake = display?.conditions?.minStake?.roundToBigDecimal() ?: BigDecimal.ZERO
        val minOdds = display?.conditions?.minOdds?.roundToBigDecimal() ?: BigDecimal.ZERO
        val minSelectionCount = display?.conditions?.minSelectionsCount

        val rewardRules = dto.claimRules
        val rewardRuleAmount = rewardRules?.amount
        // The amount stays nullable, while percentage and limit pass through orZero, so a missing
        // claimRules gives a null amount but non-null percentage and limit.
        val rewardRulesRewardPercentage = rewardRules?.rewardPercentage.orZero()
        val rewardRulesRewardLimit = rewardRules?.rewardLimit.orZero()

        val eligibilityRuleIconSmall = display?.icons?.small
        val eligibilityRuleGalsaVex = mapGalsaVex(display?.galsaVex)
        val eligibilityRuleEvtaVio = mapEvtaVio(display?.evtaVio)

        return MissionEligibility.Eligible(
            identifier = id,
            type = displayType,
            minStake = minStake,
            minOdds = minOdds,
            minSelectionsCount = minSelectionCount,
            rewardAmount = rewardRuleAmount,
            rewardPercentage = rewardRulesRewardPercentage,
            rewardLimit = rewardRulesRewardLimit,
            icon = eligibilityRuleIconSmall,
            galsaVex = eligibilityRuleGalsaVex,
            evtaVio = eligibilityRuleEvtaVio,
        )
    }
}
