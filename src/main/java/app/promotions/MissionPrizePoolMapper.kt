/*
 * Maps a prize pool DTO, converting a non-null type with toRewardType.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionPrizePoolDto
import com.jaldavex.core.challenge.domain.model.MissionPrizePool

fun MissionPrizePoolDto.toMissionPrizePool() = MissionPrizePool(
    type = type?.toRewardType(),
    amount = amount
)
