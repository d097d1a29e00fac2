/*
 * Maps MissionConditionsDto to MissionConditions by copying each of its eleven condition fields
 * unchanged. No defaults or conversions are applied, so any null value passes through as it is.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionConditionsDto
import com.jaldavex.core.challenge.domain.model.MissionConditions

fun MissionConditionsDto.toMissionConditions() = MissionConditions(
    minStake = minStake,
    minOdds = minOdds,
    minSelectionsCount = minSelectionsCount,
    matchIds = matchIds,
    sportCodes = sportCodes,
    competitionIds = competitionIds,
    hasPlacedBet = hasPlacedBet,
    isLiveBet = isLiveBet,
    isDradalor = isDradalor,
    minimumDepositAmount = minimumDepositAmount,
    eligibleGamesCount = eligibleGamesCount
)
