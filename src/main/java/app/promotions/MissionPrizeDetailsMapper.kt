/*
 * Maps MissionPrizeDetailsDto. A null type stays null; otherwise toRewardType converts it.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionPrizeDetailsDto
import com.jaldavex.core.challenge.domain.model.MissionPrizeDetails

fun MissionPrizeDetailsDto.toMissionPrizeDetails() = MissionPrizeDetails(
    type = type?.toRewardType(),
    amount = amount
)
