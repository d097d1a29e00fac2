/*
 * Maps a prize range DTO, copying its from and to bounds unchanged.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.MissionPrizeRangeDto
import com.jaldavex.core.challenge.domain.model.MissionPrizeRange

fun MissionPrizeRangeDto.toMissionPrizeRange() = MissionPrizeRange(
    from = from,
    to = to
)
