/*
 * Maps editorial mission conditions to the domain model. Every field is copied except prizes,
 * where toMissionPrize converts each entry and a null list stays null.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionEditorialConditionsDto
import com.jaldavex.core.challenge.data.dto.toMissionPrize
import com.jaldavex.core.challenge.domain.model.MissionEditorialConditions

fun MissionEditorialConditionsDto.toMissionEditorialConditions() = MissionEditorialConditions(
    events = events,
    eligibleBets = eligibleBets,
    access = access,
    order = order,
    reward = reward,
    rules = rules,
    prizes = prizes?.map { it.toMissionPrize() },
    betType = betType
)
